package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * Replacement for AndroidPicker's ProvinceEntity (not served by any registry): a province.
 */
public class ProvinceEntity {
    private final String name;

    public ProvinceEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
