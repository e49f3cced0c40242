/*
 * Runs a hands-free listening review over the shared review data. Each word is shown and spoken
 * through WordSpeaker. When the shared AudioPlayer reports that playback is complete, a one-second
 * timer records that word and moves to the next one. Control goes loadWords, showCurrentWord, the
 * completion callback, scheduleNext and back to showCurrentWord, until the index passes the end of
 * the list and the review record screen opens. The paused flag, index and the timer subscriber are
 * shared by this loop and by the pause paths. Tapping the control button or the previous-word line
 * stops the loop and opens the word detail view, and that view's continue callback restarts the
 * loop.
 */
package com.selverel.cookbook.module.word.review.quick;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.common.utils.view.KanaView;
import com.selverel.cookbook.module.ad.AdConfig;
import com.selverel.cookbook.module.word.common.WordCommonHelper;
import com.selverel.cookbook.module.word.common.WordDetailView;
import com.selverel.cookbook.module.word.common.WordSpeaker;
import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.review.BaseReviewFragment;
import com.selverel.cookbook.module.word.review.ReviewData;
import com.selverel.cookbook.module.word.review.ReviewDataManager;
import com.selverel.cookbook.module.word.review.ReviewRecorder;
import com.kakakorea.word.R;
import com.alsania.base.ad.banner.MixedBannerView;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuickVoiceFragment extends BaseReviewFragment implements View.OnClickListener {

    private MixedBannerView bannerView;

    private TextView reviewNumTxt;
    private TextView lastWordTxt;

    /**
     * Read once in onCreate. loadWords dereferences it with no null check.
     */
    private ReviewData reviewData;
    private List<Word> words;
    /**
     * Words not yet advanced past. It starts at the list size and drops by one for each timer
     * completion, so with 5 words and two advances it is 3.
     */
    private int remaining;

    private KanaView kanaView;
    private TextView partOfSpeechTxt;
    private TextView sourceTxt;
    private TextView interpretationTxt;
    private ColorButton controlBtn;
    private WordDetailView wordDetailView;
    private AnimationDrawable playAnimation;
    private View preventDoubleClickView;

    /**
     * The word before the current one. It is set only by showLastWord from the second word on, so
     * it stays null on the first word and playLastWord then does nothing.
     */
    private Word lastWord;
    /**
     * Position of the word on screen. After the last advance it equals words.size(), which
     * showCurrentWord treats as the end of the review.
     */
    private int index;
    /**
     * Set by pausePlayback, whether that is called from onPause or from opening the detail view.
     * scheduleNext checks it so that an audio completion arriving after a pause does not start the
     * timer.
     */
    private boolean paused;
    /**
     * The pending one-second timer, kept so pausePlayback and onDestroy can unsubscribe it before
     * it fires.
     */
    private Subscriber<Long> countdownSubscription;

    public static BaseReviewFragment newInstance() {
        BaseReviewFragment fragment = new QuickVoiceFragment();
        return fragment;
    }

    private void initViews(View rootView) {
        wordDetailView = (WordDetailView) rootView.findViewById(R.id.quick_voice_view_word_detail);
        wordDetailView.setContinueTxt("播放");
        wordDetailView.setOnWordDetailListener(new WordDetailView.OnWordDetailListener() {
            @Override
            public void onEasy(Word word) {
                // Easy only hides the overlay and leaves playback paused. The loop restarts only
                // through onContinue or onResume.
                preventDoubleClickView.setVisibility(View.GONE);
            }

            @Override
            public void onContinue(Word word) {
                preventDoubleClickView.setVisibility(View.GONE);
                // resumePlayback shows and speaks the current word again instead of advancing.
                resumePlayback();
            }
        });
        reviewNumTxt = (TextView) rootView.findViewById(R.id.common_review_tips_txt_review_num);
        lastWordTxt = (TextView) rootView.findViewById(R.id.common_review_tips_txt_last_word);
        lastWordTxt.setOnClickListener(this);
        preventDoubleClickView = rootView.findViewById(R.id.quick_voice_view_prevent_double_click);
        // This id falls into the default branch of onClick, so taps on the overlay do nothing.
        preventDoubleClickView.setOnClickListener(this);
        controlBtn = (ColorButton) rootView.findViewById(R.id.quick_voice_btn_control);
        controlBtn.setOnClickListener(this);
        View playView = rootView.findViewById(R.id.quick_voice_txt_play);
        // The play view's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        playAnimation = (AnimationDrawable) playView.getBackground();
        kanaView = (KanaView) rootView.findViewById(R.id.quick_voice_kanaview_word);
        partOfSpeechTxt = (TextView) rootView.findViewById(R.id.quick_voice_txt_part_of_speech);
        sourceTxt = (TextView) rootView.findViewById(R.id.quick_voice_txt_source);
        interpretationTxt = (TextView) rootView.findViewById(R.id.quick_voice_txt_interpretation);
        initAd(rootView);
        // This listener on the singleton player is what drives the advance loop. Stopping the
        // animation here resets the icon before the one-second wait.
        AudioPlayer.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopAnimation();
                scheduleNext();
            }
        });
    }

    private void playWord(Word word) {
        // Pausing first stops audio and cancels any pending timer, so the review stays on this
        // word while its details are shown.
        pausePlayback();
        preventDoubleClickView.setVisibility(View.VISIBLE);
        wordDetailView.setWord(word);
    }

    private void initAd(View rootView) {
        if (!AdConfig.isAdEnabled()) {
            return;
        }
        FrameLayout adLayout = (FrameLayout) rootView.findViewById(R.id.quick_voice_layout_ad);
        bannerView = new MixedBannerView(getActivity());
        adLayout.addView(bannerView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reviewData = ReviewDataManager.getInstance().getReviewData();
        // record type of the quick voice review mode
        recordType = 5;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_quick_voice, container, false);
        initViews(rootView);
        loadWords();
        return rootView;
    }

    private void loadWords() {
        words = reviewData.getReviewWords();
        remaining = words.size();
        // reviewType keeps the starting word count. getReviewedCount subtracts remaining from it.
        reviewType = remaining;
        updateReviewNum();
        showCurrentWord();
    }

    private void updateReviewNum() {
        reviewNumTxt.setText("需复习 " + remaining);
    }

    @Override
    public void onDestroy() {
        WordSpeaker.release();
        AudioPlayer.getInstance().reset();
        AudioPlayer.getInstance().release();
        WordCommonHelper.release();
        if (bannerView != null) {
            bannerView.release();
        }
        // Unsubscribing keeps a pending onCompleted from touching the views or the list after the
        // fragment is gone.
        if (null != countdownSubscription && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void playCurrentWord() {
        playWord(words.get(index));
    }

    private void playLastWord() {
        if (null != lastWord) {
            playWord(lastWord);
        }
    }

    private void showCurrentWord() {
        // With 3 words, the third completion makes index 3, so the record screen opens and nothing
        // more is spoken.
        if (index < 0 || index >= words.size()) {
            openReciteRecord();
            return;
        }
        // The previous-word line is filled in only from the second word on, because index - 1 must
        // be a valid position.
        if (index > 0) {
            showLastWord();
        }
        Word word = words.get(index);
        kanaView.setKanaText(word.getWord(), word.getWord(), null, false);
        partOfSpeechTxt.setText(word.getPartOfSpeech().getIllustration());
        // The source line prefers the hanja, then the foreign-word origin, then fixed placeholder
        // text.
        if (!TextUtils.isEmpty(word.getHanja())) {
            sourceTxt.setText(word.getHanja());
        } else if (!TextUtils.isEmpty(word.getForeignWords())) {
            sourceTxt.setText(word.getForeignWords());
        } else {
            sourceTxt.setText("无词源");
        }
        interpretationTxt.setText(word.getInterpretation());
        // Speaking starts the audio whose completion schedules the next advance. The animation
        // runs until that callback stops it.
        WordSpeaker.speak(getContext(), word);
        startAnimation();
    }

    private void showLastWord() {
        Word word = words.get(index - 1);
        lastWord = word;
        lastWordTxt.setText(word.getWord() + " " + word.getInterpretation());
    }

    private void scheduleNext() {
        // A completion that arrives while paused is dropped. resumePlayback later replays the
        // word, which produces a fresh completion.
        if (paused) {
            return;
        }
        // after a one second delay, record the current word and move on to the next one
        countdownSubscription = new Subscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {
                // Observable.timer emits once and then completes, so all the work is done here and
                // onNext is empty. The word at the current index is recorded before the increment.
                // With index 0 and remaining 10, this records word 0 and then leaves index 1 and
                // remaining 9.
                ReviewRecorder.record(words.get(index), reviewData.getReviewType());
                index++;
                remaining--;
                // showCurrentWord runs before updateReviewNum, so on the last word the counter
                // still updates to 0 after the record screen has been opened.
                showCurrentWord();
                updateReviewNum();
            }
        };
        // observeOn delivers onCompleted on the main thread, which the view updates in
        // showCurrentWord require.
        Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(countdownSubscription);
    }

    private void startAnimation() {
        if (playAnimation != null) {
            playAnimation.start();
        }
    }

    private void stopAnimation() {
        if (playAnimation != null && playAnimation.isRunning()) {
            playAnimation.stop();
            // Going back to frame 0 leaves the icon in its idle state instead of on whichever
            // frame was showing.
            playAnimation.selectDrawable(0);
        }
    }

    @Override
    public void onPause() {
        AudioPlayer.getInstance().pause();
        pausePlayback();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // paused is also true after the control button or the last-word line was tapped. Coming
        // back to the foreground therefore restarts playback in either case.
        if (paused) {
            resumePlayback();
        }
    }

    private void pausePlayback() {
        paused = true;
        controlBtn.setText("播放");
        AudioPlayer.getInstance().stop();
        if (null != countdownSubscription && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        stopAnimation();
    }

    private void resumePlayback() {
        paused = false;
        controlBtn.setText("暂停");
        // The current word is shown and spoken again, which restarts the completion-driven loop.
        showCurrentWord();
    }

    @Override
    public int getReviewedCount() {
        // For example, 20 words at the start with 17 remaining gives 3 reviewed.
        return reviewType - remaining;
    }

    @Override
    public void onClick(View v) {
        // The overlay view and any other ids fall through to the default branch and are ignored.
        switch (v.getId()) {
            case R.id.common_review_tips_txt_last_word:
                playLastWord();
                break;
            case R.id.quick_voice_btn_control:
                playCurrentWord();
                break;
            default:
                break;
        }
    }
}
