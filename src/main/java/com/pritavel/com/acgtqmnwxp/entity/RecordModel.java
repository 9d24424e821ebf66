/*
 * Calendar entry persisted by LitePal, with every noted value kept as plain text. LitePalSupport
 * supplies the save, query and delete calls. Serializable lets a record be passed whole between
 * screens in an Intent or Bundle.
 */
package com.pritavel.com.acgtqmnwxp.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * LitePal entity of a calendar record: its day (yyyy-MM-dd) and lunar day, and what was noted.
 */
public class RecordModel extends LitePalSupport implements Serializable {
    /**
     * Read-only here: LitePal assigns it on the first save and fills it on reads, so an unsaved
     * record reports 0.
     */
    private long id;
    /**
     * Text rather than a Date: a lookup for one day only matches when it passes the same
     * zero-padded yyyy-MM-dd form.
     */
    private String date;
    /**
     * Stored as given next to the Gregorian date; nothing here derives one from the other, so a
     * caller must set both.
     */
    private String dateLunar;
    private String title;
    private String place;
    private String man;
    /**
     * Both time fields are free text with no format enforced here; the code that writes them
     * decides their shape.
     */
    private String time;
    private String timeToday;
    private String content;

    public long getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateLunar() {
        return dateLunar;
    }

    public void setDateLunar(String dateLunar) {
        this.dateLunar = dateLunar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getMan() {
        return man;
    }

    public void setMan(String man) {
        this.man = man;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeToday() {
        return timeToday;
    }

    public void setTimeToday(String timeToday) {
        this.timeToday = timeToday;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
