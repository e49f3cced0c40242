/*
 * Binds one WordBook to a list row. The views are looked up once per holder, and each bind writes
 * the book's name, description and word count.
 */
package com.selverel.cookbook.module.word.plan.wordbook;

import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;
import com.selverel.cookbook.module.word.entity.WordBook;

/**
 * A word book: its name, description and word count.
 */
public class WordBookViewHolder extends BaseViewHolder<WordBook> {
    private final TextView nameText;
    private final TextView descText;
    private final TextView wordNumText;

    public WordBookViewHolder(View itemView) {
        super(itemView);
        nameText = (TextView) itemView.findViewById(R.id.item_wordbook_list_txt_name);
        descText = (TextView) itemView.findViewById(R.id.item_wordbook_list_txt_desc);
        wordNumText = (TextView) itemView.findViewById(R.id.item_wordbook_list_txt_wordnum);
    }

    @Override
    public void setData(WordBook data) {
        nameText.setText(data.getName());
        descText.setText(data.getDesc());
        // The number goes through String.valueOf, because an int passed straight to setText is
        // read as a string resource id.
        wordNumText.setText(String.valueOf(data.getWordNum()));
    }
}
