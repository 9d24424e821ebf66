package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * Replacement for AndroidPicker's CountyEntity (not served by any registry): a county; the
 * province-and-city mode picks none.
 */
public class CountyEntity {
}
