/*
 * Binds a Recommend to a row by setting its title; the link is not read here.
 */
package com.selverel.cookbook.module.find;

import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;

/**
 * A recommended item by its title.
 */
public class FindViewHolder extends BaseViewHolder<Recommend> {
    private final TextView titleText;

    public FindViewHolder(View itemView) {
        super(itemView);
        // Found once per holder and reused on each rebind.
        titleText = (TextView) itemView.findViewById(R.id.item_find_txt_title);
    }

    @Override
    public void setData(Recommend data) {
        titleText.setText(data.getTitle());
    }
}
