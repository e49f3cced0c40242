/*
 * Shows a travel journal row in the list by filling its title text with the journal's title.
 */
package com.selverel.cookbook.module.travelJournal;

import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;

/**
 * A travel journal by its title.
 */
public class TravelJournalViewHolder extends BaseViewHolder<TravelJournalEntity> {
    private final TextView titleText;

    public TravelJournalViewHolder(View itemView) {
        super(itemView);
        // The view is looked up once in the constructor, so each setData call only sets text.
        titleText = (TextView) itemView.findViewById(R.id.item_travel_journal_list_txt_title);
    }

    @Override
    public void setData(TravelJournalEntity data) {
        titleText.setText(data.getTitle());
    }
}
