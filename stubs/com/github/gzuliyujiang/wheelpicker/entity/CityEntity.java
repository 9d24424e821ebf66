package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * Replacement for AndroidPicker's CityEntity (not served by any registry): a city.
 */
public class CityEntity {
    private final String name;

    public CityEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
