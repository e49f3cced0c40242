/*
 * Binds a KoreanConversation to a row of three text views, found once in the constructor and
 * refilled in setData each time RecyclerView reuses the holder.
 */
package com.selverel.cookbook.module.conversation;

import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;

/**
 * A conversation sentence: the sentence, its romanization and its meaning.
 */
public class KoreanConversationViewHolder extends BaseViewHolder<KoreanConversation> {
    private final TextView sentenceText;
    private final TextView romajiText;
    private final TextView interpretationText;

    public KoreanConversationViewHolder(View itemView) {
        super(itemView);
        // These ids must be in the item layout the owning adapter inflates; findViewById returns
        // null for any id the layout lacks.
        sentenceText = (TextView) itemView.findViewById(R.id.item_emergency_japanese_list_txt_sentence);
        romajiText = (TextView) itemView.findViewById(R.id.item_emergency_japanese_list_txt_romaji);
        interpretationText = (TextView) itemView.findViewById(R.id.item_emergency_japanese_list_txt_interpretation);
    }

    @Override
    public void setData(KoreanConversation data) {
        // All three fields are set on every bind, so a reused row shows no text left from its
        // previous sentence.
        sentenceText.setText(data.getSentence());
        romajiText.setText(data.getRomaji());
        interpretationText.setText(data.getInterpretation());
    }
}
