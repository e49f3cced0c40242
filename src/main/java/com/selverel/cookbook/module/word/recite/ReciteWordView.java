/*
 * Shows one new word at a time as a flashcard and records the learner's verdict. start binds the
 * views, ties audio callbacks to the speaker icon animation, and loads the new-word and
 * review-word lists from the word DAO. It then shows the head of the new list. Each answer stamps
 * and saves the head word and marks it easy or appends it to the in-memory review list. Then it
 * shows the next new word, hands control to the review view through ReciteListener, or closes the
 * activity when both lists are empty. The last answered word stays on a tips line and can be
 * opened in a detail overlay.
 */
package com.selverel.cookbook.module.word.recite;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.common.utils.TimeUtils;
import com.selverel.cookbook.common.utils.view.KanaView;
import com.selverel.cookbook.module.prefs.PrefsHelper;
import com.selverel.cookbook.module.word.common.WordCommonHelper;
import com.selverel.cookbook.module.word.common.WordDetailView;
import com.selverel.cookbook.module.word.common.WordSpeaker;
import com.selverel.cookbook.module.word.data.WordDao;
import com.selverel.cookbook.module.word.entity.Example;
import com.selverel.cookbook.module.word.entity.Word;
import com.kakakorea.word.R;
import com.alsania.base.common.utils.ToastUtils;

import java.util.List;

public class ReciteWordView extends FrameLayout implements View.OnClickListener {
    private Activity activity;

    private View newWordCard;
    private TextView soundText;
    private View checkInterpretationView;
    private View detailLayout;
    private View actionLayout;
    private KanaView wordView;
    private KanaView pronunView;
    private KanaView sourceView;
    private TextView partOfSpeechText;
    private KanaView interpretationView;
    private KanaView exampleView;
    private KanaView sentenceInterpretationView;

    /**
     * Both lists are loaded in loadWords. newWords is used up from the front, and reviewWords
     * grows whenever a word is answered as not easy; their sizes drive the counts line.
     */
    private List<Word> newWords;
    private List<Word> reviewWords;
    private TextView reviewNumText;
    private TextView lastWordText;
    private TextView collectText;
    private AnimationDrawable soundAnimation;

    /**
     * shownWord is the card on screen and the target of collect, example and replay. lastWord is
     * the most recently answered word, shown on the tips line.
     */
    private Word shownWord;
    private Word lastWord;

    private WordDetailView wordDetailView;
    private View preventDoubleClickView;

    private ReciteListener reciteListener;
    /**
     * Goes up on every easy or next press and is never reset, so it counts answers across all
     * starts of this view.
     */
    private int newWordCount;

    public ReciteWordView(Context context) {
        super(context);
        initView();
    }

    public ReciteWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReciteWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void answer(boolean easy) {
        // The count goes up before the empty check, so a press on an empty list still adds one.
        newWordCount++;
        // Sound for the answered word is cut off so it does not overlap the next word's auto-play.
        stopSoundAnimation();
        AudioPlayer.getInstance().pause();
        WordCommonHelper.stopPlaying();

        if (!newWords.isEmpty()) {
            Word word = newWords.get(0);
            word.setStartTime(TimeUtils.now());
            if (easy) {
                word.setEasy(1);
            } else {
                // Review type 0 makes a later correct choice in the review view raise familiarity
                // and set the end time. The word is also added to the local list, so the counts
                // line and the hand-off below see it without reloading.
                word.setReviewType(0);
                reviewWords.add(word);
            }

            // The word is saved before it leaves the list, so the DAO receives the start time and
            // the easy or review flag.
            WordDao.getInstance().update(word);

            newWords.remove(word);
            lastWord = word;

            // Example: with 1 new and 2 review words, pressing next empties the new list, leaves 3
            // review words, and passes this word to the listener.
            if (!newWords.isEmpty()) {
                showWord(newWords.get(0));
            } else if (!reviewWords.isEmpty()) {
                if (reciteListener != null) {
                    reciteListener.onStartReview(lastWord);
                }
            } else {
                // finish is called before the toast, and updateCounts below still runs while the
                // activity is finishing.
                activity.finish();
                ToastUtils.show(activity, "今天的新单词已经背完了哦~");
            }

        }

        updateCounts();
        updateLastWordText();
    }

    private void initView() {
        // The context must be an Activity, since this view finishes it and uses its application
        // context; any other context makes this cast throw.
        activity = (Activity) getContext();
        // The layout is inflated without attaching and then added by hand; its children are looked
        // up later in bindViews, not here.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_recite_word, this, false);
        addView(rootView);
    }

    private void showWord(Word word) {
        // A null word is ignored and the previous card stays on screen.
        if (word != null) {
            showCard();
            // This must come after showCard. showCard makes actionLayout visible, and this call
            // turns it back to INVISIBLE until the learner taps check. INVISIBLE keeps the
            // layout's space.
            hideInterpretation();
            shownWord = word;

            wordView.setKanaText(word.getWord(), word.getWord(), null, false);
            interpretationView.setText(word.getInterpretation());
            partOfSpeechText.setText(word.getPartOfSpeech().getIllustration());

            // Hanja is preferred over the foreign-word origin; a fixed placeholder is shown when
            // neither is present.
            if (!TextUtils.isEmpty(word.getHanja())) {
                sourceView.setText(word.getHanja());
            } else if (!TextUtils.isEmpty(word.getForeignWords())) {
                sourceView.setText(word.getForeignWords());
            } else {
                sourceView.setText("无词源");
            }

            String pronunStr = "";

            // Example: pronunciation p with romanization r gives "p\n[r]", only p gives "p", and
            // only r gives "[r]".
            if (!TextUtils.isEmpty(word.getPronun()) && !TextUtils.isEmpty(word.getRomaji())) {
                pronunStr = word.getPronun() + "\n[" + word.getRomaji() + "]";
            } else if (!TextUtils.isEmpty(word.getPronun())) {
                pronunStr = word.getPronun();
            } else if (!TextUtils.isEmpty(word.getRomaji())) {
                pronunStr = "[" + word.getRomaji() + "]";
            } else {
                pronunStr = "无发音读法";
            }

            pronunView.setText(pronunStr);

            // Shows the first example when one exists; otherwise both example fields are cleared.
            List<Example> examples = word.getExampleList();
            if (examples != null && !examples.isEmpty()) {
                Example example = examples.get(0);
                exampleView.setKanaText(example.getSentence(), example.getSentence(), word.getWord(), false);
                sentenceInterpretationView.setText(example.getInterpretation());
            } else {
                exampleView.setText("");
                sentenceInterpretationView.setText("");
            }

            if (WordDao.isCollected(word)) {
                collectText.setSelected(true);
            } else {
                collectText.setSelected(false);
            }

            // Auto-play defaults to on when the preference has never been stored.
            boolean voiceAutoPlay = PrefsHelper.getBoolean(getContext(), "key_voice_auto_play", true);

            if (voiceAutoPlay) {
                playWordSound();
            }
        }
    }

    private void bindViews() {
        // This runs on every start, so the view becomes visible again after the activity hides it,
        // and its listeners are attached again.
        setVisibility(View.VISIBLE);
        newWordCard = findViewById(R.id.recite_word_card_new_word);
        actionLayout = findViewById(R.id.recite_word_layout_action);
        wordView = (KanaView) findViewById(R.id.recite_word_kanaview_word);
        pronunView = (KanaView) findViewById(R.id.recite_word_txt_pronun);
        interpretationView = (KanaView) findViewById(R.id.recite_word_txt_interpretation);
        sourceView = (KanaView) findViewById(R.id.recite_word_txt_source);
        partOfSpeechText = (TextView) findViewById(R.id.recite_word_txt_part_of_speech);
        exampleView = (KanaView) findViewById(R.id.recite_word_kanaview_example);
        findViewById(R.id.recite_word_layout_example).setOnClickListener(this);
        sentenceInterpretationView = (KanaView) findViewById(R.id.recite_word_txt_sentence_interpretation);
        findViewById(R.id.recite_word_btn_next).setOnClickListener(this);
        soundText = (TextView) findViewById(R.id.recite_word_txt_sound);
        // Tapping the card plays the word's sound again.
        findViewById(R.id.recite_word_card_new_word).setOnClickListener(this);
        checkInterpretationView = findViewById(R.id.recite_word_txt_check_interpretation);
        checkInterpretationView.setOnClickListener(this);
        detailLayout = findViewById(R.id.recite_word_layout_detail);
        findViewById(R.id.recite_word_btn_easy).setOnClickListener(this);
        collectText = (TextView) findViewById(R.id.recite_word_txt_collect);
        collectText.setOnClickListener(this);
        reviewNumText = (TextView) findViewById(R.id.common_review_tips_txt_review_num);
        lastWordText = (TextView) findViewById(R.id.common_review_tips_txt_last_word);
        lastWordText.setOnClickListener(this);
        wordDetailView = (WordDetailView) findViewById(R.id.recite_word_view_word_detail);
        // Both detail outcomes remove the overlay that showWordDetail put over the card.
        wordDetailView.setOnWordDetailListener(new WordDetailView.OnWordDetailListener() {
            @Override
            public void onEasy(Word word) {
                preventDoubleClickView.setVisibility(GONE);
            }

            @Override
            public void onContinue(Word word) {
                preventDoubleClickView.setVisibility(GONE);
            }
        });
        // The overlay has a click listener but no case in onClick. While it is visible, taps on it
        // are taken in and do nothing, so controls beneath cannot be pressed.
        preventDoubleClickView = findViewById(R.id.recite_word_view_prevent_double_click);
        preventDoubleClickView.setOnClickListener(this);
    }

    private void loadWords(Word lastWord) {
        // Both lists are fetched fresh on each start, replacing what the last run left in memory.
        newWords = WordDao.getInstance().getNewWords();
        reviewWords = WordDao.getInstance().getReviewWords();
        updateCounts();

        // On the first start this is null, so updateLastWordText returns early and the tips line
        // keeps its layout text.
        this.lastWord = lastWord;
        updateLastWordText();

        if (!newWords.isEmpty()) {
            Word word = newWords.get(0);
            showWord(word);
        } else if (!reviewWords.isEmpty()) {
            if (reciteListener != null) {
                // Passes null because no word was answered in this run.
                reciteListener.onStartReview(null);
            }
        } else {
            ToastUtils.show(getContext(), "今天的新单词已经背完了哦~");
            activity.finish();
        }
    }

    private void updateCounts() {
        // Example: 3 new and 2 review words show "需新学 3\n需复习 2".
        reviewNumText.setText("需新学 " + newWords.size() + "\n需复习 " + reviewWords.size());
    }

    private void onLastWordClick() {
        showWordDetail();
    }

    private void onEasyClick() {
        answer(true);
    }

    private void onNextClick() {
        answer(false);
    }

    private void onCollectClick() {
        // Does nothing until a word has been shown.
        if (shownWord != null) {
            if (WordDao.isCollected(shownWord)) {
                WordDao.getInstance().uncollect(shownWord);
                collectText.setSelected(false);
            } else {
                WordDao.getInstance().collect(shownWord);
                collectText.setSelected(true);
            }
        }
    }

    private void onExampleClick() {
        if (shownWord != null && shownWord.getExampleList() != null && !shownWord.getExampleList().isEmpty()) {
            // Opens only the first example, the same one shown on the card.
            WordCommonHelper.openExample(activity.getApplicationContext(), shownWord, shownWord.getExampleList().get(0));
        }
    }

    private void showInterpretation() {
        checkInterpretationView.setVisibility(GONE);
        detailLayout.setVisibility(VISIBLE);
        actionLayout.setVisibility(VISIBLE);
    }

    private void hideInterpretation() {
        checkInterpretationView.setVisibility(VISIBLE);
        detailLayout.setVisibility(GONE);
        actionLayout.setVisibility(INVISIBLE);
    }

    private void playWordSound() {
        if (shownWord != null) {
            WordSpeaker.speak(getContext(), shownWord);
        }
    }

    private void showCard() {
        newWordCard.setVisibility(VISIBLE);
        actionLayout.setVisibility(VISIBLE);
    }

    private void startSoundAnimation() {
        // The sound text's background must be an AnimationDrawable, or this cast throws.
        soundAnimation = (AnimationDrawable) soundText.getBackground();
        soundAnimation.start();
    }

    public void stopSoundAnimation() {
        if (soundAnimation != null && soundAnimation.isRunning()) {
            soundAnimation.stop();
            // Going back to frame 0 makes the icon look idle instead of stopping it mid-frame.
            soundAnimation.selectDrawable(0);
        }
    }


    private void startPlayback() {
        // The animation starts when the speaker reports onStart and stops when the audio player
        // completes; onPrepare and onFinish do nothing.
        MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopSoundAnimation();
            }
        };

        AudioPlayer.getInstance().setOnCompletionListener(listener);

        WordSpeaker.setAudioListener(new WordSpeaker.WordAudioListener() {

            @Override
            public void onPrepare() {

            }

            @Override
            public void onStart() {
                startSoundAnimation();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void showWordDetail() {
        if (lastWord == null) {
            return;
        }

        // Shows the overlay before filling in the detail view; the detail listener in bindViews
        // removes it again.
        preventDoubleClickView.setVisibility(VISIBLE);
        wordDetailView.setWord(lastWord);
    }

    private void updateLastWordText() {
        if (lastWord == null) {
            return;
        }
        lastWordText.setText(lastWord.getWord() + " " + lastWord.getInterpretation());
    }

    public void start(Word lastWord) {
        // The order matters. Views must be bound before loadWords writes the counts and shows a
        // word, and audio callbacks must be set before showWord may auto-play.
        bindViews();
        startPlayback();
        loadWords(lastWord);
    }

    public int getNewWordNumCount() {
        return newWordCount;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recite_word_btn_easy:
                onEasyClick();
                break;
            case R.id.common_review_tips_txt_last_word:
                onLastWordClick();
                break;
            case R.id.recite_word_card_new_word:
                playWordSound();
                break;
            case R.id.recite_word_txt_check_interpretation:
                showInterpretation();
                break;
            case R.id.recite_word_txt_collect:
                onCollectClick();
                break;
            case R.id.recite_word_layout_example:
                onExampleClick();
                break;
            case R.id.recite_word_btn_next:
                onNextClick();
                break;
        }
    }

    public void setOnReciteListener(ReciteListener reciteListener) {
        this.reciteListener = reciteListener;
    }

    /**
     * This is the only channel back to the activity; without a listener the hand-off to review
     * does not happen.
     */
    interface ReciteListener {
        void onStartReview(Word lastWord);
    }

}
