/*
 * A TextView showing a text, optionally with its kana reading on a second line, with every
 * occurrence of a highlight string coloured.
 */
package com.selverel.cookbook.common.utils.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A word or sentence, the given word marked in it, its kana reading on a line below when asked for.
 */
public class KanaView extends AppCompatTextView {

    public KanaView(Context context) {
        super(context);
    }

    public KanaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKanaText(String text, String kana, String highlight, boolean showKana) {
        String shown = showKana && !TextUtils.isEmpty(kana) && !kana.equals(text) ? text + "\n" + kana : text;
        SpannableString span = new SpannableString(shown == null ? "" : shown);
        if (!TextUtils.isEmpty(highlight) && text != null) {
            // Matches are searched only in text, which is the start of shown, so spans stay in
            // range and the kana line is never coloured. Each search resumes after the previous
            // match, so "abab" with "ab" gets spans 0–2 and 2–4, never overlapping ones.
            for (int i = text.indexOf(highlight); i >= 0; i = text.indexOf(highlight, i + highlight.length())) {
                span.setSpan(new ForegroundColorSpan(Color.rgb(0x21, 0x96, 0xF3)), i, i + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(span);
    }
}
