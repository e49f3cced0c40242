/*
 * Runs a multiple-choice review over the words due for review, stepping through a list with a
 * current index. A correct choice or an easy mark rereads the word from the word DAO and updates
 * it. It then moves the index forward and shifts one from the remaining count to the reviewed
 * count. A wrong choice records an error, may add a copy of the word to the end of the list, and
 * opens the word's detail. When the index passes the end, the view reports completion, or hands
 * control back to the recite view through ReviewListener if new words remain.
 */
package com.selverel.cookbook.module.word.recite;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.TimeUtils;
import com.selverel.cookbook.module.prefs.PrefsHelper;
import com.selverel.cookbook.module.word.common.ChoicePanelHelper;
import com.selverel.cookbook.module.word.common.ChoicePanelView;
import com.selverel.cookbook.module.word.common.WordDetailView;
import com.selverel.cookbook.module.word.data.WordDao;
import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.review.choice.formatting.ChoiceViewBuilder;
import com.selverel.cookbook.module.word.review.choice.formatting.ChoiceViewFactory;
import com.selverel.cookbook.module.word.review.choice.view.ChoiceView;
import com.kakakorea.word.R;
import com.alsania.base.common.util.DensityUtil;

import java.util.Collections;
import java.util.List;

public class ReviewWordView extends FrameLayout implements View.OnClickListener {
    /**
     * newWordCount is a snapshot taken in start. remainingCount and reviewedCount are changed per
     * answer, not worked out from the list. reviewedCount is not reset in start, so it builds up
     * across review runs.
     */
    private int newWordCount;
    private int remainingCount;
    private int reviewedCount;
    /**
     * Points into reviewWords at the question on screen; entries before it have been answered.
     */
    private int currentIndex;
    private Activity activity;
    private ChoiceViewBuilder choiceViewBuilder;
    private ChoiceView choiceView;
    private ChoicePanelView choicePanel;
    private List<Word> reviewWords;
    private TextView reviewNumText;
    private TextView lastWordText;
    private Word lastWord;

    private WordDetailView wordDetailView;
    private View preventDoubleClickView;

    private ReviewListener reviewListener;

    public ReviewWordView(Context context) {
        super(context);
        init();
    }

    public ReviewWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReviewWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The context must be an Activity, since it is passed to the choice builder and the
        // preference lookup.
        activity = (Activity) getContext();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Child views are not bound here; start calls bindViews with this view as the root.
        View rootView = inflater.inflate(R.layout.fragment_review_choice, this, false);
        addView(rootView);
    }

    private void bindViews(View rootView) {
        choiceViewBuilder = ChoiceViewFactory.create(1);
        choiceView = choiceViewBuilder.build(activity);
        ((FrameLayout) rootView.findViewById(R.id.voice_choice_layout_container)).addView(choiceView.getView());

        rootView.findViewById(R.id.common_review_action_btn_easy).setOnClickListener(this);
        rootView.findViewById(R.id.common_review_action_btn_hint).setOnClickListener(this);

        choicePanel = (ChoicePanelView) rootView.findViewById(R.id.voice_choice_view_choice_panel);
        choicePanel.setOnChoiceClickLister(new ChoicePanelView.OnChoiceClickListener() {
            @Override
            public void onCorrect() {
                onChoiceCorrect();
                showCurrentWord();
            }

            @Override
            public void onWrong() {
                // A wrong choice leaves the index where it is, so the same question stays up while
                // its detail opens.
                onChoiceWrong();
                onHintClick();
            }
        });
        // The same builder made the question view, so the panel's options are formatted to match
        // it.
        choicePanel.setWordPool(WordDao.getInstance().getWordPool(), choiceViewBuilder);

        wordDetailView = (WordDetailView) rootView.findViewById(R.id.voice_choice_view_word_detail);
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

        reviewNumText = (TextView) rootView.findViewById(R.id.common_review_tips_txt_review_num);
        reviewNumText.setTextSize(12);
        // The cast requires the tips text to sit in a RelativeLayout, or it throws.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) reviewNumText.getLayoutParams();
        layoutParams.topMargin = DensityUtil.dp2px(getContext(), 6);
        reviewNumText.setLayoutParams(layoutParams);

        lastWordText = (TextView) rootView.findViewById(R.id.common_review_tips_txt_last_word);
        lastWordText.setOnClickListener(this);

        preventDoubleClickView = rootView.findViewById(R.id.voice_choice_view_prevent_double_click);
        preventDoubleClickView.setOnClickListener(this);
    }

    private void updateCounts() {
        reviewNumText.setText("需新学 " + newWordCount + "\n需复习 " + remainingCount);
    }

    private void showWordDetail(Word word) {
        preventDoubleClickView.setVisibility(VISIBLE);
        wordDetailView.setWord(word);
    }

    private void onEasyClick() {
        Word word = reviewWords.get(currentIndex);
        // Rereads by row id so the DAO gets the stored record instead of the list entry, which may
        // be a clone.
        word = WordDao.getInstance().findById(word.getRowId());
        WordDao.getInstance().markReviewed(word);
        currentIndex++;

        reviewedCount++;
        remainingCount--;
        updateCounts();
        showCurrentWord();
    }

    private void showLastWord(Word lastWord) {
        if (lastWord == null) {
            return;
        }
        this.lastWord = lastWord;
        lastWordText.setText(lastWord.getWord() + " " + lastWord.getInterpretation());
    }

    private void onChoiceCorrect() {
        Word word = reviewWords.get(currentIndex);
        word = WordDao.getInstance().findById(word.getRowId());
        // New values are worked out from the list entry, whose review type decides the branch;
        // they are written to the fresh copy.
        Word originWord = reviewWords.get(currentIndex);
        // Types 0 and 1 both raise familiarity but stamp different end fields. Any other type,
        // such as the 2 given to requeued copies, raises the error-show count instead. Example: a
        // requeued copy with errorShowTimes 0 saves 1.
        if (originWord.getReviewType() == 0) {
            word.setFamiliarity(originWord.getFamiliarity() + 1);
            word.setEndTime(TimeUtils.now());
        } else if (originWord.getReviewType() == 1) {
            word.setFamiliarity(originWord.getFamiliarity() + 1);
            word.setFamiEndTime(TimeUtils.now());
        } else {
            word.setErrorShowTimes(originWord.getErrorShowTimes() + 1);
            word.setErrorEndTime(TimeUtils.now());
        }
        WordDao.getInstance().update(word);
        currentIndex++;
        reviewedCount++;
        remainingCount--;

        updateCounts();
    }

    private void onChoiceWrong() {
        Word originWord = reviewWords.get(currentIndex);
        Word word = WordDao.getInstance().findById(originWord.getRowId());
        // Unlike onChoiceCorrect, the error count is read from the stored copy, not the list
        // entry.
        word.setErrorTimes(word.getErrorTimes() + 1);
        WordDao.getInstance().update(word);

        // A wrongly answered word is queued once more at the end, unless it is already the last one
        if (!reviewWords.isEmpty() && !reviewWords.get(reviewWords.size() - 1).getRowId().equals(originWord.getRowId())) {
            // Example: for [A,B,C], a wrong answer on A gives [A,B,C,A'] and adds one to
            // remaining. A wrong answer on A' while it is last adds no copy.
            Word wordCopy = null;
            try {
                wordCopy = (Word) originWord.clone();
                // The copy carries type 2, so a later correct answer to it counts as an error
                // show; the entry already answered keeps its own type.
                wordCopy.setReviewType(2);
                reviewWords.add(wordCopy);
                // The count rises only when a copy is added. If cloning fails, the list and count
                // stay the same, but updateCounts still runs.
                remainingCount++;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            updateCounts();
        }
    }

    private void onHintClick() {
        showWordDetail(reviewWords.get(currentIndex));
    }

    private void onLastWordClick() {
        if (lastWord != null) {
            showWordDetail(lastWord);
        }
    }

    private void showCurrentWord() {
        if (currentIndex >= 0 && currentIndex < reviewWords.size()) {
            // The panel is not reset before the first question, only before later ones.
            if (currentIndex != 0) {
                ChoicePanelHelper.reset(choicePanel);
            }
            choicePanel.setQuestion(reviewWords.get(currentIndex));

            // From the second question on, the tips line shows the previous list entry, replacing
            // any last word passed to start.
            if (currentIndex > 0) {
                showPreviousWord();
            }
            choiceView.setWord(reviewWords.get(currentIndex));
        } else {
            // Checks the DAO for new words instead of using the newWordCount snapshot.
            boolean hasNoNewWords = WordDao.getInstance().getNewWords().isEmpty();
            if (hasNoNewWords) {
                onReviewFinished();
            } else {
                if (reviewListener != null) {
                    if (!reviewWords.isEmpty()) {
                        // The list is cleared before the hand-off, and the recite view gets the
                        // last entry as its last word. With no listener set and new words
                        // remaining, nothing further happens.
                        Word lastWord = reviewWords.get(reviewWords.size() - 1);
                        reviewWords.clear();
                        reviewListener.onStartRecite(lastWord);
                    } else {
                        reviewListener.onStartRecite(null);
                    }
                }
            }
        }
    }

    private void onReviewFinished() {
        if (reviewListener != null) {
            reviewListener.onReviewComplete();
        }
    }

    private void showPreviousWord() {
        Word previousWord = reviewWords.get(currentIndex - 1);
        lastWord = previousWord;
        lastWordText.setText(previousWord.getWord() + " " + previousWord.getInterpretation());
    }

    public void start(Word lastWord) {
        bindViews(this);
        setVisibility(VISIBLE);
        currentIndex = 0;
        reviewWords = WordDao.getInstance().getReviewWords();
        // Sort mode defaults to 1, which shuffles; any other value keeps the order the DAO
        // returned.
        if (PrefsHelper.getInt(activity, "key_review_word_sort_mode", 1) == 1) {
            Collections.shuffle(reviewWords);
        }
        remainingCount = reviewWords.size();
        newWordCount = WordDao.getInstance().getNewWords().size();
        updateCounts();
        // Shows the word handed over by the recite view until the second question replaces it.
        showLastWord(lastWord);
        showCurrentWord();
    }

    public int getReviewWordNumCount() {
        return reviewedCount;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_review_action_btn_easy:
                onEasyClick();
                break;
            case R.id.common_review_action_btn_hint:
                onHintClick();
                break;
            case R.id.common_review_tips_txt_last_word:
                onLastWordClick();
                break;
        }
    }

    public void setOnReviewListener(ReviewListener reviewListener) {
        this.reviewListener = reviewListener;
    }

    interface ReviewListener {
        void onStartRecite(Word lastWord);
        void onReviewComplete();
    }
}
