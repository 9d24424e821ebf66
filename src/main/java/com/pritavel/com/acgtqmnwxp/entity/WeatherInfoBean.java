package com.pritavel.com.acgtqmnwxp.entity;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal entity on the bundled weatherinfobean table: a weather code and its name.
 */
public class WeatherInfoBean extends LitePalSupport {
    /**
     * No setters: LitePal fills these when it reads rows of the bundled table.
     */
    private long id;
    private int code;
    private String wea;

    public int getCode() {
        return code;
    }

    public String getWea() {
        return wea;
    }
}
