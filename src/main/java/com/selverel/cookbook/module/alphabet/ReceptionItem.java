package com.selverel.cookbook.module.alphabet;

/**
 * A row of the final-consonant (batchim) list: a header (type 0, the group's sound) or a group of
 * consonants read that way (type 1).
 */
public class ReceptionItem {
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
