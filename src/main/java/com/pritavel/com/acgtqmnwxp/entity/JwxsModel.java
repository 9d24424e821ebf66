package com.pritavel.com.acgtqmnwxp.entity;

/**
 * One hour of the hourly forecast: icon, hour label and temperature.
 */
public class JwxsModel {
    /**
     * Final fields: one object per hour that never changes; icon is whatever int the caller
     * passes.
     */
    private final int icon;
    private final String time;
    private final String temp;

    public JwxsModel(int icon, String time, String temp) {
        this.icon = icon;
        this.time = time;
        this.temp = temp;
    }

    public int getIcon() {
        return icon;
    }

    public String getTime() {
        return time;
    }

    public String getTemp() {
        return temp;
    }
}
