package com.pritavel.com.acgtqmnwxp.entity;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal entity on the bundled brainsmodel table (ContentDao reads the same rows); state 1 marks
 * an item whose answer was shown.
 */
public class BrainsModel extends LitePalSupport {
    /**
     * LitePal maps the public fields to the table columns by name and fills id.
     */
    public long id;
    public String answer;
    public String content;
    public int state;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
