/*
 * Builds rows for the conversation group grid by wrapping the item_japanese_conversation_main
 * layout in KoreanConversationMainViewHolder, while BaseAdapter holds the items.
 */
package com.selverel.cookbook.module.conversation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;
import com.alsania.base.common.view.recycler.BaseAdapter;

public class KoreanConversationMainAdapter extends BaseAdapter<KoreanConversationMainEntity> {
    public KoreanConversationMainAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout params fit the RecyclerView, and attachToRoot is
        // false so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_japanese_conversation_main, parent, false);
        return new KoreanConversationMainViewHolder(view);
    }
}
