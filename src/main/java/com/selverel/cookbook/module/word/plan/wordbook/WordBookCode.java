/*
 * Holds an activation code together with the user id and word book id it applies to, as three
 * string fields with getters and setters.
 */
package com.selverel.cookbook.module.word.plan.wordbook;

import com.alsania.base.BaseParams;

public class WordBookCode extends BaseParams {

    /**
     * activeCode : str
     * userId : str
     * wordBookId : str
     */

    private String activeCode;
    private String userId;
    private String wordBookId;

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWordBookId() {
        return wordBookId;
    }

    public void setWordBookId(String wordBookId) {
        this.wordBookId = wordBookId;
    }
}
