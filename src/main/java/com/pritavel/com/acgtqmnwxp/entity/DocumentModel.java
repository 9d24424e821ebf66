package com.pritavel.com.acgtqmnwxp.entity;

/**
 * One file found on storage: its name, its path and the kind of file it is.
 */
public class DocumentModel {
    private final String title;
    private final String path;
    private final int type;

    /**
     * All three values are fixed here and never change; nothing checks them for null.
     */
    public DocumentModel(String title, String path, int type) {
        this.title = title;
        this.path = path;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
