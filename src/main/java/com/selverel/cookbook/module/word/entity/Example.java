/*
 * Serializable holder for one example sentence of a word: an id, the sentence, its interpretation
 * and two voice URIs, one from the network and one local. WordDetailView shows only the sentence
 * and interpretation of a word's first example.
 */
package com.selverel.cookbook.module.word.entity;

import java.io.Serializable;

public class Example implements Serializable {
    /**
     * Fixed so that serialized Example objects stay readable while the fields remain compatible.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    private String interpretation;
    private String sentence;
    /**
     * Remote voice location; voiceLocalUri holds the local one, and both are null until set.
     */
    private String voiceNetUri;
    private String voiceLocalUri;

    public int getId() {
        return this.id;
    }

    public String getInterpretation() {
        return this.interpretation;
    }

    public String getSentence() {
        return this.sentence;
    }

    public String getVoiceLocalUri() {
        return this.voiceLocalUri;
    }

    public String getVoiceNetUri() {
        return this.voiceNetUri;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterpretation(String interpretation) {
        this.interpretation = interpretation;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void setVoiceLocalUri(String voiceLocalUri) {
        this.voiceLocalUri = voiceLocalUri;
    }

    public void setVoiceNetUri(String voiceNetUri) {
        this.voiceNetUri = voiceNetUri;
    }

}
