/*
 * Grid adapter for the word books of one category; it supplies the item layout and
 * WordBookViewHolder.
 */
package com.selverel.cookbook.module.word.plan.wordbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selverel.cookbook.module.word.entity.WordBook;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.kakakorea.word.R;

import java.util.List;

public class WordBookListAdapter extends RecyclerArrayAdapter<WordBook> {

    /**
     * Gives RecyclerArrayAdapter the category's book list as its data, so the fragment can build a
     * filled adapter in one step.
     */
    public WordBookListAdapter(Context context, List<WordBook> objects) {
        super(context, objects);
    }

    public WordBookListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same item layout and holder, whatever the view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wordbook_list, parent, false);
        return new WordBookViewHolder(view);
    }
}
