/*
 * Part of speech as a short abbreviation and a longer illustration text; WordDetailView shows the
 * illustration.
 */
package com.selverel.cookbook.module.word.entity;

import com.alsania.base.BaseParams;

public class PartOfSpeech extends BaseParams {
    private String abbreviation;
    private String illustration;

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getIllustration() {
        return illustration;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setIllustration(String illustration) {
        this.illustration = illustration;
    }
}
