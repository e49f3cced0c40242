/*
 * Recycler adapter for collected Word items. It inflates item_word_collect rows and binds each
 * through WordCollectViewHolder, while the item list itself is held by BaseAdapter.
 */
package com.selverel.cookbook.module.word.collect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selverel.cookbook.module.word.entity.Word;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;
import com.alsania.base.common.view.recycler.BaseAdapter;

public class WordCollectAdapter extends BaseAdapter<Word> {

    public WordCollectAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_word_collect, parent, false);
        return new WordCollectViewHolder(view);
    }
}
