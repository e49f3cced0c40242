package com.selverel.cookbook.module.conversation;

import com.alsania.base.BaseParams;

/**
 * An error report on one conversation sentence: the sentence id, the user's description and the
 * report's state.
 */
public class KrConversationReport extends BaseParams {
    private String id;
    private String desc;
    private int state;

    public void setId(String id) {
        this.id = id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setState(int state) {
        this.state = state;
    }
}
