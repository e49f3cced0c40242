/*
 * Runs a listen-and-type review. For each word in the review list it plays the pronunciation when
 * the auto-play preference allows, then gives the word to WordInputView, which colours each typed
 * character. When the typed text matches, the input view's completion callback reveals the word's
 * source and meaning, speaks the word again and records the review, and the next button then moves
 * on. currentIndex, remaining and the total kept in reviewType are shared state: getReviewedCount
 * derives progress from them, and moving past the last word ends the session. Views must be bound
 * before loadWords runs, because loading shows the first word at once.
 */
package com.selverel.cookbook.module.word.review.input;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.module.ad.AdConfig;
import com.selverel.cookbook.module.prefs.PrefsHelper;
import com.selverel.cookbook.module.word.common.WordCommonHelper;
import com.selverel.cookbook.module.word.common.WordDetailView;
import com.selverel.cookbook.module.word.common.WordSpeaker;
import com.selverel.cookbook.module.word.data.WordDao;
import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.review.BaseReviewFragment;
import com.selverel.cookbook.module.word.review.ReviewData;
import com.selverel.cookbook.module.word.review.ReviewDataManager;
import com.selverel.cookbook.module.word.review.ReviewRecorder;
import com.kakakorea.word.R;
import com.alsania.base.ad.banner.MixedBannerView;
import com.alsania.base.common.utils.KeyboardUtils;

import java.util.List;

/**
 * 听音打词：播放单词发音，用户输入对应的单词
 */
public class VoiceInputFragment extends BaseReviewFragment implements View.OnClickListener {
    private MixedBannerView bannerView;
    private WordDetailView wordDetail;
    private WordInputView wordInput;
    private TextView reviewNumText;
    private TextView sourceText;
    private TextView interpretationText;
    private TextView lastWordText;
    private View nextButton;
    /**
     * Covers the screen while a word detail is open; the detail's easy and continue callbacks hide
     * it again.
     */
    private View doubleClickGuard;

    /**
     * Null when the play view has no background; startAnimation and stopAnimation check for this.
     */
    private AnimationDrawable pronounceAnimation;
    /**
     * Fetched in onCreate, so it is ready before onCreateView calls loadWords.
     */
    private ReviewData reviewQueue;

    /**
     * Starts at the list size and drops by one on each nextWord, including words marked easy.
     */
    private int remaining;
    private List<Word> words;
    /**
     * Index into words; a value of words.size() or more means the session is over.
     */
    private int currentIndex;
    /**
     * Stays null until the second word is shown, so tapping the last-word text does nothing on the
     * first word.
     */
    private Word lastWord;

    public static BaseReviewFragment create() {
        return new VoiceInputFragment();
    }

    /**
     * Wires every clickable view to onClick and connects the input view's completion callback to
     * displayCurrentWord. It also creates the banner only when ads are enabled.
     */
    private void bindViews(View rootView) {
        wordDetail = rootView.findViewById(R.id.voice_input_view_word_detail);
        wordDetail.setOnWordDetailListener(new WordDetailView.OnWordDetailListener() {
            @Override
            public void onEasy(Word word) {
                doubleClickGuard.setVisibility(View.GONE);
            }

            @Override
            public void onContinue(Word word) {
                doubleClickGuard.setVisibility(View.GONE);
                KeyboardUtils.showSoftInput(getActivity());
            }
        });

        reviewNumText = rootView.findViewById(R.id.common_review_tips_txt_review_num);

        lastWordText = rootView.findViewById(R.id.common_review_tips_txt_last_word);
        lastWordText.setOnClickListener(this);

        doubleClickGuard = rootView.findViewById(R.id.voice_input_view_prevent_double_click);
        doubleClickGuard.setOnClickListener(this);

        View animationView = rootView.findViewById(R.id.voice_input_txt_play);
        // The layout must give this view an AnimationDrawable background, or this cast throws.
        pronounceAnimation = (AnimationDrawable) animationView.getBackground();

        initAd(rootView);

        // The player is a shared instance. When playback finishes, the speaker animation is reset
        // to its first frame.
        AudioPlayer.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopAnimation();
            }
        });

        View hintButton = rootView.findViewById(R.id.voice_input_btn_hint);
        hintButton.setOnClickListener(this);

        nextButton = rootView.findViewById(R.id.voice_input_btn_next);
        nextButton.setOnClickListener(this);

        View playLayout = rootView.findViewById(R.id.voice_input_layout_play);
        playLayout.setOnClickListener(this);

        wordInput = rootView.findViewById(R.id.voice_input_view_word_input);
        wordInput.setOnWordTextListener(new WordInputView.WordCompleteListener() {
            @Override
            public void onWordCompleted() {
                displayCurrentWord();
            }
        });
        View markEasyBtn = rootView.findViewById(R.id.voice_input_btn_easy);
        markEasyBtn.setOnClickListener(this);
        // Tapping the word area brings the keyboard back, for example after a detail was closed.
        rootView.findViewById(R.id.voice_input_layout_word).setOnClickListener(this);

        sourceText = rootView.findViewById(R.id.voice_input_txt_source);
        interpretationText = rootView.findViewById(R.id.voice_input_txt_interpretation);
    }

    /**
     * Hides the keyboard so the detail is not covered. The listener in bindViews shows the
     * keyboard again only on continue, not on easy.
     */
    private void showWordDetail(Word word) {
        doubleClickGuard.setVisibility(View.VISIBLE);
        wordDetail.setWord(word);
        KeyboardUtils.hideSoftInput(getActivity());
    }

    private void initAd(View rootView) {
        if (!AdConfig.isAdEnabled()) {
            return;
        }

        FrameLayout adContainer = (FrameLayout) rootView.findViewById(R.id.voice_input_layout_ad);
        bannerView = new MixedBannerView(getActivity());
        adContainer.addView(bannerView);
    }

    private void loadWords() {
        words = reviewQueue.getReviewWords();
        // reviewType keeps the total for getReviewedCount. With 10 words and 3 calls to nextWord,
        // remaining is 7 and the reviewed count is 3.
        remaining = reviewType = words.size();

        updateReviewCount();
        showCurrentWord();
    }


    private void updateReviewCount() {
        reviewNumText.setText("需复习 " + remaining);
    }

    private void markEasy() {
        // Marking a word easy also advances, so it counts as reviewed without being typed.
        WordDao.getInstance().markEasy(words.get(currentIndex));
        nextWord();
    }

    private void playPronunciation() {
        startAnimation();
        WordSpeaker.speak(getContext(), words.get(currentIndex));
    }

    private void showHint() {
        showWordDetail(words.get(currentIndex));
    }

    private void showLastWord() {
        if (lastWord != null) {
            showWordDetail(lastWord);
        }
    }

    private void showCurrentWord() {
        // nextWord on the last word pushes the index to words.size(), which lands here and opens
        // the record. An empty list ends the session at once.
        if (currentIndex < 0 || currentIndex >= words.size()) {
            KeyboardUtils.hideSoftInput(getActivity());
            openReciteRecord();
            return;
        }

        // The previous word becomes available as the last word from the second word onward.
        if (currentIndex > 0) {
            setLastWord();
        }

        Word word = words.get(currentIndex);

        // Auto-play is on unless the preference was set to false.
        boolean isAutoPlay = PrefsHelper.getBoolean(getContext(), "key_voice_auto_play", true);
        if (isAutoPlay) {
            playPronunciation();
        }

        // Clears the typed text and resets the completed state for the new word.
        wordInput.setTargetWord(word.getWord());
    }

    private void setLastWord() {
        Word word = words.get(currentIndex - 1);
        this.lastWord = word;
        lastWordText.setText(word.getWord() + " " + word.getInterpretation());
    }

    /**
     * showCurrentWord runs before the count is refreshed. On the last word the record is therefore
     * opened first. The revealed views are hidden until the next word is completed.
     */
    private void nextWord() {
        ++currentIndex;
        --remaining;
        showCurrentWord();
        updateReviewCount();

        nextButton.setVisibility(View.GONE);
        sourceText.setVisibility(View.INVISIBLE);
        interpretationText.setVisibility(View.INVISIBLE);
    }

    private void startAnimation() {
        if (pronounceAnimation != null) {
            pronounceAnimation.start();
        }
    }

    private void stopAnimation() {
        // selectDrawable(0) puts the icon back on its first frame after stopping.
        if (pronounceAnimation != null && pronounceAnimation.isRunning()) {
            pronounceAnimation.stop();
            pronounceAnimation.selectDrawable(0);
        }
    }

    @Override
    public int getReviewedCount() {
        // Total minus remaining; for example, 10 and 7 give 3.
        return reviewType - remaining;
    }

    /**
     * Called from the input view once the typed text equals the target. The source line prefers
     * the hanja, then the foreign-word field, then a placeholder text.
     */
    public void displayCurrentWord() {
        Word word = words.get(currentIndex);

        if (!TextUtils.isEmpty(word.getHanja())) {
            sourceText.setText(word.getHanja());
        } else if (!TextUtils.isEmpty(word.getForeignWords())) {
            sourceText.setText(word.getForeignWords());
        } else {
            sourceText.setText("无词源");
        }

        interpretationText.setText(word.getInterpretation());

        nextButton.setVisibility(View.VISIBLE);
        sourceText.setVisibility(View.VISIBLE);
        interpretationText.setVisibility(View.VISIBLE);

        WordSpeaker.speak(getContext(), word);
        // Records the word under the queue's review type each time a word is completed.
        ReviewRecorder.record(words.get(currentIndex), reviewQueue.getReviewType());
    }

    @Override
    public void onClick(View v) {
        // Routes every click registered in bindViews. The guard view falls to default, so its taps
        // are consumed without effect.
        switch (v.getId()) {
            case R.id.voice_input_btn_easy:
                markEasy();
                break;

            case R.id.voice_input_layout_play:
                playPronunciation();
                break;

            case R.id.voice_input_btn_hint:
                showHint();
                break;

            case R.id.voice_input_btn_next:
                nextWord();
                break;

            case R.id.common_review_tips_txt_last_word:
                showLastWord();
                break;

            case R.id.voice_input_layout_word:
                KeyboardUtils.showSoftInput(getActivity());
                break;

            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        reviewQueue = ReviewDataManager.getInstance().getReviewData();
        recordType = 6;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_voice_input, container, false);
        bindViews(rootView);
        loadWords();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pauses playback when the screen leaves the foreground.
        AudioPlayer.getInstance().pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the speaker, the shared player and the common helper. The banner exists only if
        // ads were enabled in initAd.
        WordSpeaker.release();
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().release();
        WordCommonHelper.release();

        if (bannerView != null) {
            bannerView.release();
        }

        super.onDestroy();
    }
}
