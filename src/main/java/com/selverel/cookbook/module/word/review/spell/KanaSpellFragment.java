/*
 * Runs a spelling review over the shared review data. Each word is handed to KanaSpellView as
 * shuffled pieces that the learner taps into order. showCurrentWord can speak the word before
 * passing it to the spell view. The view's correct callback records the word and shows the next
 * button, and its wrong callback opens the word detail view as a hint. Only the next and easy
 * buttons advance index and remaining through goNext. Past the last word, the keyboard is hidden
 * and the review record screen opens.
 */
package com.selverel.cookbook.module.word.review.spell;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.module.ad.AdConfig;
import com.selverel.cookbook.module.prefs.PrefsHelper;
import com.selverel.cookbook.module.word.data.WordDao;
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
import com.alsania.base.common.utils.KeyboardUtils;

import java.util.List;

public class KanaSpellFragment extends BaseReviewFragment implements View.OnClickListener {

    private MixedBannerView bannerView;

    private TextView reviewNumTxt;
    private TextView lastWordTxt;

    private ReviewData reviewData;
    private List<Word> words;
    /**
     * Words not yet advanced past. It starts at the list size and drops by one for each goNext
     * call.
     */
    private int remaining;

    private WordDetailView wordDetailView;
    private AnimationDrawable playAnimation;
    private View preventDoubleClickView;

    /**
     * The previous word, set by showLastWordText from the second word on. It is null before that,
     * so showLastWord does nothing.
     */
    private Word lastWord;
    /**
     * Position of the word being spelled. After the last word it equals words.size(), which ends
     * the review.
     */
    private int index;

    /**
     * Hidden until the spell view reports a correct answer. goNext hides it again.
     */
    private View nextBtn;

    private KanaSpellView spellView;


    public static BaseReviewFragment newInstance() {
        BaseReviewFragment fragment = new KanaSpellFragment();
        return fragment;
    }

    private void initViews(View rootView) {
        wordDetailView = (WordDetailView) rootView.findViewById(R.id.kana_spell_view_word_detail);
        wordDetailView.setOnWordDetailListener(new WordDetailView.OnWordDetailListener() {
            @Override
            public void onEasy(Word word) {
                preventDoubleClickView.setVisibility(View.GONE);
            }

            @Override
            public void onContinue(Word word) {
                preventDoubleClickView.setVisibility(View.GONE);
                // Leaving the hint brings the keyboard back, because showWord hides it while the
                // detail view is up.
                KeyboardUtils.showKeyboard(getActivity());
            }
        });
        reviewNumTxt = (TextView) rootView.findViewById(R.id.common_review_tips_txt_review_num);
        lastWordTxt = (TextView) rootView.findViewById(R.id.common_review_tips_txt_last_word);
        lastWordTxt.setOnClickListener(this);
        preventDoubleClickView = rootView.findViewById(R.id.kana_spell_view_prevent_double_click);
        preventDoubleClickView.setOnClickListener(this);
        View playView = rootView.findViewById(R.id.kana_spell_txt_play);
        playAnimation = (AnimationDrawable) playView.getBackground();
        initAd(rootView);
        AudioPlayer.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // No advance happens here. Completion only resets the play icon, because this mode
                // waits for the learner.
                stopAnimation();
            }
        });
        rootView.findViewById(R.id.kana_spell_btn_hint).setOnClickListener(this);
        nextBtn = rootView.findViewById(R.id.kana_spell_btn_next);
        nextBtn.setOnClickListener(this);
        rootView.findViewById(R.id.kana_spell_layout_play).setOnClickListener(this);
        spellView = (KanaSpellView) rootView.findViewById(R.id.kana_spell_view_kana_spell);
        spellView.setOnKanaSpellListener(new KanaSpellView.KanaSpellListener() {
            @Override
            public void onAnswerCorrect() {
                nextBtn.setVisibility(View.VISIBLE);
                Word word = words.get(index);
                WordSpeaker.speak(getContext(), word);
                // Only a correct answer is recorded. A word skipped through the easy button goes
                // to WordDao instead.
                ReviewRecorder.record(words.get(index), reviewData.getReviewType());
            }

            @Override
            public void onAnswerWrong() {
                // A wrong full arrangement opens the word's details as a hint, just as the hint
                // button does.
                showHint();
            }
        });
        rootView.findViewById(R.id.kana_spell_btn_easy).setOnClickListener(this);
    }

    private void showWord(Word word) {
        preventDoubleClickView.setVisibility(View.VISIBLE);
        wordDetailView.setWord(word);
        KeyboardUtils.hideKeyboard(getActivity());
    }

    private void initAd(View rootView) {
        if (!AdConfig.isAdEnabled()) {
            return;
        }
        FrameLayout adLayout = (FrameLayout) rootView.findViewById(R.id.kana_spell_layout_ad);
        bannerView = new MixedBannerView(getActivity());
        adLayout.addView(bannerView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reviewData = ReviewDataManager.getInstance().getReviewData();
        // record type of the kana spell review mode
        recordType = 7;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_kana_spell, container, false);
        initViews(rootView);
        // initViews must run first, because showCurrentWord uses spellView and its listener is
        // already needed for the first word.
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
        super.onDestroy();
    }

    private void markWordEasy() {
        // The word is marked easy and the review moves on without the learner spelling it.
        WordDao.getInstance().markEasy(words.get(index));
        goNext();
    }

    private void playCurrentWord() {
        startAnimation();
        WordSpeaker.speak(getContext(), words.get(index));
    }

    private void showHint() {
        showWord(words.get(index));
    }

    private void showLastWord() {
        if (null != lastWord) {
            showWord(lastWord);
        }
    }

    private void showCurrentWord() {
        if (index < 0 || index >= words.size()) {
            // The keyboard is hidden before the record screen opens, so it does not stay on screen
            // over it.
            KeyboardUtils.hideKeyboard(getActivity());
            openReciteRecord();
            return;
        }
        if (index > 0) {
            showLastWordText();
        }
        Word word = words.get(index);
        // Auto-play is on unless the preference "key_voice_auto_play" is set to false.
        if (PrefsHelper.getBoolean(getContext(), "key_voice_auto_play", true)) {
            playCurrentWord();
        }
        // This resets the puzzle and its completed flag for the new word.
        spellView.showWord(word);
    }

    private void showLastWordText() {
        Word word = words.get(index - 1);
        lastWord = word;
        lastWordTxt.setText(word.getWord() + " " + word.getInterpretation());
    }

    private void goNext() {
        // The order is increment, show, update count and then hide next. For example, with 5 words
        // and index 4, this makes index 5 and remaining 0, and the record screen opens.
        index++;
        remaining--;
        showCurrentWord();
        updateReviewNum();
        nextBtn.setVisibility(View.GONE);
    }

    private void startAnimation() {
        if (playAnimation != null) {
            playAnimation.start();
        }
    }

    private void stopAnimation() {
        if (playAnimation != null && playAnimation.isRunning()) {
            playAnimation.stop();
            playAnimation.selectDrawable(0);
        }
    }

    @Override
    public void onPause() {
        AudioPlayer.getInstance().pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getReviewedCount() {
        // For example, 12 words at the start with 4 remaining gives 8 reviewed.
        return reviewType - remaining;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_review_tips_txt_last_word:
                showLastWord();
                break;
            case R.id.kana_spell_layout_play:
                playCurrentWord();
                break;
            case R.id.kana_spell_btn_hint:
                showHint();
                break;
            case R.id.kana_spell_btn_next:
                goNext();
                break;
            case R.id.kana_spell_btn_easy:
                markWordEasy();
                break;
            default:
                break;
        }
    }
}
