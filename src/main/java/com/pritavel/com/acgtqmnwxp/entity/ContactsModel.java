package com.pritavel.com.acgtqmnwxp.entity;

/**
 * One phone number of a contact group sent from another device (Gson reads it).
 */
public class ContactsModel {
    /**
     * Gson fills this by reflection from the JSON field of the same name; there is no setter.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
