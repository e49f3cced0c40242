/*
 * Lists past translations as TextView rows built in code: OnCreateViewHolder makes the row and an
 * anonymous holder whose setData writes the first Line's source and translation.
 */
package com.selverel.cookbook.module.translate;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * The translation history: each row the source text and its translation.
 */
public class TextTranslateHistoryAdapter extends RecyclerArrayAdapter<TextTranslateEntity> {

    public TextTranslateHistoryAdapter(Context context, List<TextTranslateEntity> history) {
        super(context, history);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // final so the holder's setData reaches this same view.
        final TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder<TextTranslateEntity>(row) {
            @Override
            public void setData(TextTranslateEntity entity) {
                // Only result element 0 is shown, source above translation; an empty result list
                // throws IndexOutOfBoundsException here.
                row.setText(entity.getResult().get(0).getSrc() + "\n" + entity.getResult().get(0).getDst());
            }
        };
    }
}
