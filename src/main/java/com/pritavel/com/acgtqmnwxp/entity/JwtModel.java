/*
 * Immutable holder of one day for the forecast list: the constructor sets all seven values once,
 * and the getters only read them back, with no parsing or checks.
 */
package com.pritavel.com.acgtqmnwxp.entity;

/**
 * One day of the forecast list: icon, weekday, date, highest and lowest temperature, units.
 */
public class JwtModel {
    private final int icnum;
    private final String timeweek;
    private final String timedate;
    private final String zgwd;
    private final String zdwd;
    private final String tempUnit;
    private final String windUnit;

    /**
     * Values are stored exactly as passed, so a null string reaches the matching getter unchanged;
     * the temperatures stay text and must be parsed before any arithmetic.
     */
    public JwtModel(int icnum, String timeweek, String timedate, String zgwd, String zdwd, String tempUnit,
                    String windUnit) {
        this.icnum = icnum;
        this.timeweek = timeweek;
        this.timedate = timedate;
        this.zgwd = zgwd;
        this.zdwd = zdwd;
        this.tempUnit = tempUnit;
        this.windUnit = windUnit;
    }

    public int getIcnum() {
        return icnum;
    }

    public String getTimeweek() {
        return timeweek;
    }

    public String getTimedate() {
        return timedate;
    }

    public String getZgwd() {
        return zgwd;
    }

    public String getZdwd() {
        return zdwd;
    }
}
