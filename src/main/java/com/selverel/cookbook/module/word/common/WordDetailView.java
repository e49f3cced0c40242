/*
 * Shows one word as a detail card. bindWord fills in spelling, meaning, word origin,
 * pronunciation, the first example and the part of speech, and sets the collect toggle from
 * WordDao. Taps go through one onClick: collect toggles the stored collected state, the word area
 * plays the word through WordSpeaker, the example area opens the first example, error report opens
 * a dialog for the word's id, and continue hides the card through ChoicePanelHelper and tells the
 * listener. Every handler acts on the last bound word, which is null until the first bind.
 */
package com.selverel.cookbook.module.word.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.view.KanaView;
import com.selverel.cookbook.common.utils.view.dialog.ErrorReportDialog;
import com.selverel.cookbook.module.word.data.WordDao;
import com.selverel.cookbook.module.word.entity.Example;
import com.selverel.cookbook.module.word.entity.Word;
import com.kakakorea.word.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import java.util.List;

public class WordDetailView extends RelativeLayout implements View.OnClickListener {
    private KanaView wordView, interpretationView, exampleView, sourceView, sentenceView,pronunView;
    private TextView partOfSpeechView;
    private TextView collectView;//点击 收藏
    private ColorButton continueButton;
    /**
     * Last bound word; it changes only when bindWord gets a non-null word.
     */
    private Word word;
    private OnWordDetailListener listener;

    public WordDetailView(Context context) {
        super(context);
        initViews();
    }

    public WordDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WordDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * findViewById searches the added layout through this view's hierarchy. This view is the click
     * listener for itself and for the continue, collect, error-report, word and example views.
     */
    private void initViews() {
        setOnClickListener(this);
        addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_word_detail, this, false));
        wordView = (KanaView) findViewById(R.id.word_detail_kanaview_word);
        interpretationView = (KanaView) findViewById(R.id.word_detail_txt_interpretation);
        exampleView = (KanaView) findViewById(R.id.word_detail_kanaview_example);
        partOfSpeechView = (TextView) findViewById(R.id.word_detail_txt_part_of_speech);
        pronunView = (KanaView) findViewById(R.id.word_detail_txt_pronun);
        sourceView = (KanaView) findViewById(R.id.word_detail_txt_source);
        sentenceView = (KanaView) findViewById(R.id.word_detail_txt_sentence_interpretation);
        continueButton = (ColorButton) findViewById(R.id.word_detail_btn_continue);
        continueButton.setOnClickListener(this);
        collectView = (TextView) findViewById(R.id.word_detail_txt_collect);
        collectView.setOnClickListener(this);
        findViewById(R.id.word_detail_txt_error_report).setOnClickListener(this);
        findViewById(R.id.word_detail_layout_word).setOnClickListener(this);
        findViewById(R.id.word_detail_layout_example).setOnClickListener(this);
    }

    /**
     * Reads the word id without a null check, so a word must have been bound.
     */
    private void showErrorReport() {
        ErrorReportDialog errorReportDialog = new ErrorReportDialog(getContext());
        errorReportDialog.setWordId(word.getWordId());
        errorReportDialog.show();
    }

    /**
     * Reads the state from WordDao rather than from collectView, so each tap reverses the stored
     * state and the icon follows it.
     */
    private void toggleCollect() {
        if (word != null) {
            if (WordDao.isCollected(word)) {
                WordDao.getInstance().uncollect(word);
                collectView.setSelected(false);
            } else {
                WordDao.getInstance().collect(word);
                collectView.setSelected(true);
            }
        }
    }

    /**
     * Opens only the first example, the same one bindWord shows; a word without examples does
     * nothing.
     */
    private void openExample() {
        if (word != null && word.getExampleList() != null && !word.getExampleList().isEmpty()) {
            WordCommonHelper.openExample(getContext(), word, word.getExampleList().get(0));
        }
    }

    private void openWord() {
        if (word != null) {
            WordSpeaker.speak(getContext(), word);
        }
    }

    /**
     * Moves the card so its bottom edge sits at the parent's top, out of view, and then passes the
     * word to onEasy.
     */
    private void hideAndEasy() {
        setY(-getHeight());
        if (listener != null) {
            listener.onEasy(word);
        }
    }

    /**
     * Hides the card through ChoicePanelHelper before notifying, so a listener that binds the next
     * word runs after the hide.
     */
    private void hideAndContinue() {
        ChoicePanelHelper.hide(this);
        if (listener != null) {
            listener.onContinue(word);
        }
    }

    /**
     * Binds and shows the card at once, the same as bindWord with needAnimate false.
     */
    public void setWord(Word word) {
        bindWord(word, false);
    }

    /**
     * A null word is ignored and the old word stays bound. With needAnimate true, showing the card
     * is left to the caller. The word must have a part of speech, because it is read here without
     * a check; without examples the example fields are cleared.
     */
    public void bindWord(Word word, boolean needAnimate) {
        if (word == null) {
            return;
        }
        this.word = word;
        wordView.setKanaText(word.getWord(),word.getWord(),null,false);
        interpretationView.setText(word.getInterpretation());
        // The origin text prefers hanja, then foreign words, then a fixed placeholder text.
        if (!TextUtils.isEmpty(word.getHanja())) {
            sourceView.setText(word.getHanja());
        } else if (!TextUtils.isEmpty(word.getForeignWords())) {
            sourceView.setText(word.getForeignWords());
        } else {
            sourceView.setText("无词源");
        }
        String pronun;
        // Example: pronun "a" with romaji "b" gives "a", a newline and "[b]"; romaji "b" alone
        // gives "[b]"; neither gives a fixed placeholder text.
        if (!TextUtils.isEmpty(word.getPronun()) && !TextUtils.isEmpty(word.getRomaji())) {
            pronun = word.getPronun() + "\n[" + word.getRomaji() + "]";
        } else if (!TextUtils.isEmpty(word.getPronun())) {
            pronun = word.getPronun();
        } else if (!TextUtils.isEmpty(word.getRomaji())){
            pronun = "[" + word.getRomaji() + "]";
        }else{
            pronun ="无发音读法";
        }
        pronunView.setText(pronun);
        List<Example> examples = word.getExampleList();
        if (examples != null && !examples.isEmpty()) {
            Example example = examples.get(0);
            exampleView.setKanaText(example.getSentence(),example.getSentence(),word.getWord(), false);
            sentenceView.setText(example.getInterpretation());
        } else {
            // Clears the fields so the previous word's example does not stay on the reused card.
            exampleView.setText("");
            sentenceView.setText("");
        }
        partOfSpeechView.setText(word.getPartOfSpeech().getIllustration());
        // Set from the stored state on every bind, because the same view shows many words.
        if (WordDao.isCollected(word)) {
            collectView.setSelected(true);
        } else {
            collectView.setSelected(false);
        }
        if (!needAnimate) {
            ChoicePanelHelper.show(this);
        }
    }

    /**
     * Dispatches by view id; an id with no case does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.word_detail_btn_continue:
                hideAndContinue();
                break;
            case R.id.word_detail_btn_easy:
                hideAndEasy();
                break;
            case R.id.word_detail_txt_collect:
                toggleCollect();
                break;
            case R.id.word_detail_txt_error_report:
                showErrorReport();
                break;
            case R.id.word_detail_layout_word:
                openWord();
                break;
            case R.id.word_detail_layout_example:
                openExample();
                break;
        }
    }

    /**
     * Changes only the label of the continue button.
     */
    public void setContinueTxt(String continueTxt) {
        continueButton.setText(continueTxt);
    }

    public void setOnWordDetailListener(OnWordDetailListener wordDetailListener) {
        this.listener = wordDetailListener;
    }

    /**
     * onContinue runs after ChoicePanelHelper hides the card; onEasy runs after the card is moved
     * above its parent.
     */
    public interface OnWordDetailListener {
        void onEasy(Word word);

        void onContinue(Word word);
    }
}
