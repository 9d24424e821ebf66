/*
 * Public-field holder pairing an int position with a list of strings.
 */
package com.pritavel.com.acgtqmnwxp.entity;

import java.util.List;

public class AddGuessModel {

    public int pos;
    public List<String> options;


}
