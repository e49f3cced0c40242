/*
 * Shows one collected word in the list: the word in one text view and its interpretation in the
 * other.
 */
package com.selverel.cookbook.module.word.collect;

import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;
import com.selverel.cookbook.module.word.entity.Word;

/**
 * A collected word with its meaning.
 */
public class WordCollectViewHolder extends BaseViewHolder<Word> {
    private final TextView wordText;
    private final TextView interpretationText;

    public WordCollectViewHolder(View itemView) {
        super(itemView);
        wordText = (TextView) itemView.findViewById(R.id.item_word_collect_txt_word);
        // Both views are found once, when the holder is built. The row layout must contain these
        // two ids, or the casts get null and setData fails.
        interpretationText = (TextView) itemView.findViewById(R.id.item_word_collect_txt_interpretation);
    }

    @Override
    public void setData(Word data) {
        wordText.setText(data.getWord());
        interpretationText.setText(data.getInterpretation());
    }
}
