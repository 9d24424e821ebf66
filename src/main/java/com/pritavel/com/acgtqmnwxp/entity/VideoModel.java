package com.pritavel.com.acgtqmnwxp.entity;

/**
 * One banner page of ImageTitleAdapter: the picture it shows.
 */
public class VideoModel {
    /**
     * Public and assigned directly; null until something sets it.
     */
    public String img;
}
