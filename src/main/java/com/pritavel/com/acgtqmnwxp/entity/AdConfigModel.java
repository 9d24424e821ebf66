/*
 * Mutable bean for a server reply: an int code, a message, a string-to-string map and two int
 * flags, set through setters and read through getters with no checks.
 */
package com.pritavel.com.acgtqmnwxp.entity;

import java.util.Map;

public class AdConfigModel {

    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

    private int closeAd;
    /**
     * Left unset, code stays 0, the same value as ERRORCODE, not SUCCESSCODE.
     */
    private int code;
    private String msg;
    private Map<String, String> obj;
    private int vacation;


    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Hands back the stored map itself, so changes by a caller show up here.
     */
    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
