/*
 * Persists book records through LitePal; the empty constructor lets LitePal create instances when
 * loading rows.
 */
package com.pritavel.com.acgtqmnwxp.entity;

import org.litepal.crud.LitePalSupport;

public class BookModel extends LitePalSupport {
    public Long id;
    public String name;
    public String type;
    public int tatol;
    public int num;
    public String imagepath;
    public String path;

    public BookModel() {

    }

}
