/*
 * Turns a word into a tap-to-order puzzle. showWord cuts the word into at most nine pieces,
 * shuffles them onto the first option views, and creates one empty answer slot per piece. Each tap
 * on an option either puts its text into the first empty slot or, if the option is already
 * selected, empties the slot it filled, which is tracked through selectedIndexMap. refreshAnswer
 * rebuilds the answer from the slots after every change and highlights the newest piece. It
 * reports correct when the text equals the word, and wrong when every slot is filled in a
 * different order. After a correct answer, the completed flag makes taps do nothing until showWord
 * runs again.
 */
package com.selverel.cookbook.module.word.review.spell;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selverel.cookbook.module.word.entity.Word;
import com.kakakorea.word.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KanaSpellView extends FrameLayout implements View.OnClickListener {

    private TextView answerTxt;
    private TextView interpretationTxt;
    /**
     * The nine option views in a fixed order. A position in this list is the "which" used by
     * onOptionClicked and selectedIndexMap.
     */
    private List<TextView> optionViews;


    private String answer;
    private String[] choices;
    /**
     * One slot per piece, in answer order. A slot is null or "" while empty.
     */
    private String[] selected;
    /**
     * Maps an option position to the slot its text fills, so that deselecting the option clears
     * the right slot.
     */
    private Map<Integer, Integer> selectedIndexMap;
    private KanaSpellListener listener;
    /**
     * Set when the answer matches and cleared by showWord. While it is set, option taps are
     * ignored.
     */
    private boolean completed;

    public interface KanaSpellListener {

        void onAnswerCorrect();

        void onAnswerWrong();
    }

    public KanaSpellView(Context context) {
        super(context);
        initViews();
    }

    public KanaSpellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public KanaSpellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_kana_spell, this, false));
        optionViews = new ArrayList<>();
        answerTxt = (TextView) findViewById(R.id.kana_spell_txt_word);
        interpretationTxt = (TextView) findViewById(R.id.kana_spell_txt_interpretation);
        optionViews.add((TextView) findViewById(R.id.kana_spell_txt_select_0));
        optionViews.add((TextView) findViewById(R.id.kana_spell_txt_select_1));
        optionViews.add((TextView) findViewById(R.id.kana_spell_txt_select_2));
        optionViews.add((TextView) findViewById(R.id.kana_spell_txt_select_3));
        optionViews.add((TextView) findViewById(R.id.kana_spell_txt_select_4));
        optionViews.add((TextView) findViewById(R.id.kana_spell_txt_select_5));
        optionViews.add((TextView) findViewById(R.id.kana_spell_txt_select_6));
        optionViews.add((TextView) findViewById(R.id.kana_spell_txt_select_7));
        optionViews.add((TextView) findViewById(R.id.kana_spell_txt_select_8));
        for (TextView optionView : optionViews) {
            optionView.setOnClickListener(this);
        }
    }

    private void onOptionClicked(int which) {
        if (completed) {
            return;
        }
        TextView optionView = optionViews.get(which);
        if (optionView.isSelected()) {
            optionView.setSelected(false);
            // The option was selected earlier, so the map holds the slot it filled. The slot is
            // cleared and no piece is highlighted.
            int index = selectedIndexMap.get(which);
            selected[index] = "";
            refreshAnswer(-1);
        } else {
            optionView.setSelected(true);
            // Only as many options are visible as there are slots. When an unselected option is
            // tapped, at least one slot is therefore still empty.
            int index = getCurrentSelectedPosition();
            selected[index] = String.valueOf(optionView.getText());
            selectedIndexMap.put(which, index);
            refreshAnswer(index);
        }
    }


    private void refreshAnswer(int colorendIndex) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < selected.length; i++) {
            String str = selected[i];
            if (TextUtils.isEmpty(str)) {
                // An empty slot shows as four spaces, which keeps the gap visible and stops the
                // text from matching the answer.
                str = "    ";
            } else {
                // Only the piece just placed is colored, so the learner can see where the tap
                // landed.
                if (i == colorendIndex) {
                    SpannableString spannableString = new SpannableString(str);
                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
                    spannableString.setSpan(span, 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    stringBuilder.append(spannableString);
                    continue;
                }
            }
            stringBuilder.append(str);
        }
        answerTxt.setText(stringBuilder);
        if (String.valueOf(answerTxt.getText()).equals(answer)) {
            completed = true;
            if (null != listener) {
                listener.onAnswerCorrect();
            }
        } else {
            // Every slot filled but not the answer: the pieces are placed in a wrong order.
            // Partial answers do not count.
            if (!Arrays.asList(selected).contains(null) && !Arrays.asList(selected).contains("")) {
                if (null != listener) {
                    listener.onAnswerWrong();
                }
            }
        }
    }

    private int getCurrentSelectedPosition() {
        int position = 0;
        // Returns the first empty slot, so a gap left by a deselected piece is filled before any
        // later slot. It falls back to 0 if no slot is empty.
        for (int i = 0; i < selected.length; i++) {
            if (TextUtils.isEmpty(selected[i])) {
                position = i;
                break;
            }
        }
        return position;
    }

    public void showWord(Word word) {
        answerTxt.setHint(word.getWord());
        answerTxt.setText("");
        interpretationTxt.setText(word.getInterpretation());
        completed = false;
        for (TextView optionView : optionViews) {
            optionView.setVisibility(View.INVISIBLE);
            optionView.setSelected(false);
        }

        answer = word.getWord();
        selectedIndexMap = new HashMap<>();
        List<String> choicesList = new ArrayList<>();
        // Nine options can hold at most nine pieces. The step is the number of characters per
        // piece, and length becomes the number of pieces.
        int length = word.getWord().length();
        int step = 1;
        if (length <= 9) {
            // one character per option
            step = 1;
        } else if (length > 9 && length <= 18) {
            // two characters per option
            step = 2;
            // For example, 11 characters gives step 2 and 5 + 1 = 6 pieces: five pairs and a last
            // single character.
            length = length / 2 + length % 2;
        } else if (length > 18 && length <= 27) {
            // three characters per option
            step = 3;
            // For example, 20 characters gives step 3 and 6 + 1 = 7 pieces: six triples and a last
            // piece of 2 characters.
            length = length / 3 + (length % 3 == 0 ? 0 : 1);
        } else {
            // too long for the nine options, treat it as answered
            if (null != listener) {
                listener.onAnswerCorrect();
            }
            // Returns before choices and selected are rebuilt, and after the option views were
            // already hidden.
            return;
        }
        // All pieces except the last have exactly step characters. The last piece takes whatever
        // is left, from choicesList.size() * step to the end.
        for (int i = 0; i < length - 1; i++) {
            choicesList.add(word.getWord().substring(i * step, i * step + step));
        }
        choicesList.add(word.getWord().substring(choicesList.size() * step, word.getWord().length()));
        Collections.shuffle(choicesList);
        choices = new String[choicesList.size()];
        // selected starts full of nulls, which count as empty slots.
        selected = new String[choicesList.size()];
        for (int i = 0; i < choices.length; i++) {
            choices[i] = choicesList.get(i);
        }

        for (int i = 0; i < choices.length; i++) {
            // Only the first choices.length options are shown. The rest stay invisible from the
            // loop above.
            optionViews.get(i).setVisibility(View.VISIBLE);
            optionViews.get(i).setText(choices[i]);
        }
    }

    @Override
    public void onClick(View v) {
        int which = 0;
        switch (v.getId()) {
            case R.id.kana_spell_txt_select_0:
                which = 0;
                break;
            case R.id.kana_spell_txt_select_1:
                which = 1;
                break;
            case R.id.kana_spell_txt_select_2:
                which = 2;
                break;
            case R.id.kana_spell_txt_select_3:
                which = 3;
                break;
            case R.id.kana_spell_txt_select_4:
                which = 4;
                break;
            case R.id.kana_spell_txt_select_5:
                which = 5;
                break;
            case R.id.kana_spell_txt_select_6:
                which = 6;
                break;
            case R.id.kana_spell_txt_select_7:
                which = 7;
                break;
            case R.id.kana_spell_txt_select_8:
                which = 8;
                break;
            default:
                // Ids other than the nine options are ignored.
                return;
        }
        onOptionClicked(which);
    }

    public void setOnKanaSpellListener(KanaSpellListener listener) {
        this.listener = listener;
    }
}
