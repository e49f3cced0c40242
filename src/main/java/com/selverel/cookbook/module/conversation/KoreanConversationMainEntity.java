package com.selverel.cookbook.module.conversation;

/**
 * One conversation group of the conversation home: its id and name.
 */
public class KoreanConversationMainEntity {
    private int groupId;
    private String groupName;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
