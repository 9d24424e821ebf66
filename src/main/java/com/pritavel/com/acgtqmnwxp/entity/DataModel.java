package com.pritavel.com.acgtqmnwxp.entity;

import java.io.Serializable;

/**
 * One row read by ContentDao from the bundled database (pictures, jokes, brain teasers, texts).
 */
public class DataModel implements Serializable {
    /**
     * Fields are public and read directly; only title and content have setters.
     */
    public int id;
    public String title;
    public String content;
    public String img;
    public String movieType;
    public String des;
    public String actors;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }
}
