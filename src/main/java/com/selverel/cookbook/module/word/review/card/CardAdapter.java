/*
 * Feeds the card stack of a card review: each position is one Word, drawn as a centred white
 * TextView with the word over its interpretation. The list is kept as given, not copied, so
 * remove() changes the caller's list too. setData and remove both call notifyDataSetChanged so the
 * stack redraws.
 */
package com.selverel.cookbook.module.word.review.card;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selverel.cookbook.module.word.entity.Word;

import java.util.List;

/**
 * The words of a card review, one card each: the word over its meaning.
 */
public class CardAdapter extends BaseAdapter {
    private List<Word> words;

    public CardAdapter(List<Word> words) {
        this.words = words;
    }

    public void setData(List<Word> words) {
        this.words = words;
        notifyDataSetChanged();
    }

    public Word getWord(int position) {
        return words.get(position);
    }

    /**
     * A position at or past the end removes nothing but still refreshes the view; a negative one
     * throws from List.remove.
     */
    public void remove(int position) {
        if (position < words.size()) {
            words.remove(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a card's id shifts when an earlier card is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused and all its settings are rewritten; any other view is
        // replaced by a new TextView.
        TextView card = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        card.setGravity(Gravity.CENTER);
        card.setTextSize(24);
        card.setBackgroundColor(0xFFFFFFFF);
        Word word = words.get(position);
        card.setText(word.getWord() + "\n" + word.getInterpretation());
        return card;
    }
}
