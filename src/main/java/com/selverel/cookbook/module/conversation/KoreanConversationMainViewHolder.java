/*
 * Binds a KoreanConversationMainEntity to a row by setting only its group name; the group id is
 * not shown.
 */
package com.selverel.cookbook.module.conversation;

import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;

/**
 * A conversation group by its name.
 */
public class KoreanConversationMainViewHolder extends BaseViewHolder<KoreanConversationMainEntity> {
    private final TextView groupNameText;

    public KoreanConversationMainViewHolder(View itemView) {
        super(itemView);
        // Found once per holder and reused on every rebind; findViewById returns null if the row
        // layout lacks this id.
        groupNameText = (TextView) itemView.findViewById(R.id.item_japanese_conversation_main_txt_groupname);
    }

    @Override
    public void setData(KoreanConversationMainEntity data) {
        groupNameText.setText(data.getGroupName());
    }
}
