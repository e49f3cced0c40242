/*
 * Supplies rows for the conversation list. The base adapter holds KoreanConversation items, and
 * each row is inflated from the list item layout and wrapped in KoreanConversationViewHolder,
 * which binds the item.
 */
package com.selverel.cookbook.module.conversation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;
import com.alsania.base.common.view.recycler.BaseAdapter;

public class KoreanConversationAdapter extends BaseAdapter<KoreanConversation> {
    public KoreanConversationAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false uses the parent's layout parameters without attaching
        // the view, as the recycler requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emergency_japanese_list, parent, false);
        return new KoreanConversationViewHolder(view);
    }
}
