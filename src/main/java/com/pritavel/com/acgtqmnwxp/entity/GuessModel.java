package com.pritavel.com.acgtqmnwxp.entity;

/**
 * One quiz question: the row it comes from, its picture, the options with the right one's
 * position, the question text and the answer.
 */
public class GuessModel {
    public DataModel model;
    public String img;
    public AddGuessModel mAddGuessModel;
    public String title;
    public String answer;

    /**
     * Keeps the given references without copying or checking them; every field stays public and
     * can be changed.
     */
    public GuessModel(DataModel model, String img, AddGuessModel mAddGuessModel, String title, String answer) {
        this.model = model;
        this.img = img;
        this.mAddGuessModel = mAddGuessModel;
        this.title = title;
        this.answer = answer;
    }
}
