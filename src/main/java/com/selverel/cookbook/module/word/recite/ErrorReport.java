package com.selverel.cookbook.module.word.recite;

import com.alsania.base.BaseParams;

/**
 * An error report on one word: the word id, the user's description and the report's state.
 */
public class ErrorReport extends BaseParams {
    private String wordId;
    private String desc;
    private int state;

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setState(int state) {
        this.state = state;
    }
}
