/*
 * Holds one conversation sentence row: its text fields, two voice locations, a group number and a
 * state value. KoreanConversationDao maps each field to a column of the same order and rebuilds
 * instances through the eight-argument constructor. KoreanConversationFragment sets group and
 * voiceLocalUri after loading or downloading.
 */
package com.selverel.cookbook.module.conversation;

import com.alsania.base.BaseParams;

public class KoreanConversation extends BaseParams {

    /**
     * Primary key of the table. The fragment also turns it into the file name for downloaded
     * audio.
     */
    private String id;

    private String sentence;

    private String romaji;

    private String interpretation;

    /**
     * A relative path that the fragment appends to AudioUrls.baseUrl to download the audio.
     */
    private String voiceNetUri;

    /**
     * Path to a downloaded audio file. playVoice uses it only when the file exists, is a regular
     * file and is readable; otherwise it downloads again.
     */
    private String voiceLocalUri;

    /**
     * Overwritten with the fragment's groupId before each save, so it follows the requested group
     * and not the server's value.
     */
    private int group;

    private int state;

    public KoreanConversation() {

    }

    /**
     * Argument order matches the column order that KoreanConversationDao.readEntity reads.
     */
    public KoreanConversation(String id, String sentence, String romaji, String interpretation, String voiceNetUri, String voiceLocalUri, int group, int state) {
        this.id = id;
        this.sentence = sentence;
        this.romaji = romaji;
        this.interpretation = interpretation;
        this.voiceNetUri = voiceNetUri;
        this.voiceLocalUri = voiceLocalUri;
        this.group = group;
        this.state = state;
    }

    public int getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public String getInterpretation() {
        return interpretation;
    }

    public String getRomaji() {
        return romaji;
    }

    public String getSentence() {
        return sentence;
    }

    public int getState() {
        return state;
    }

    public String getVoiceLocalUri() {
        return voiceLocalUri;
    }

    public String getVoiceNetUri() {
        return voiceNetUri;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterpretation(String interpretation) {
        this.interpretation = interpretation;
    }

    public void setRomaji(String romaji) {
        this.romaji = romaji;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setVoiceLocalUri(String voiceLocalUri) {
        this.voiceLocalUri = voiceLocalUri;
    }

    public void setVoiceNetUri(String voiceNetUri) {
        this.voiceNetUri = voiceNetUri;
    }
}
