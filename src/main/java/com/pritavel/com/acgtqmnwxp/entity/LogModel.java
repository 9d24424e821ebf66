/*
 * Note record persisted by LitePal through the save, update and delete calls inherited from
 * LitePalSupport. Serializable lets a whole note be put into an Intent or Bundle, and every field
 * is reached only through its accessors.
 */
package com.pritavel.com.acgtqmnwxp.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.Date;

/**
 * LitePal entity of a note: title, content, picture path and the time it was written.
 */
public class LogModel extends LitePalSupport implements Serializable {
    /**
     * No setter: LitePal assigns the id when the row is saved and fills it when a row is read, so
     * a note that was never saved still has 0 here.
     */
    private long id;
    private String title;
    private String content;
    private String img;
    /**
     * A java.util.Date, so the stored value has millisecond precision rather than only a day.
     */
    private Date date;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
