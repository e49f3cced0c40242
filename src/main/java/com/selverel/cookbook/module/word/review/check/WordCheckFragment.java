/*
 * Runs a self-check review over the list of words taken from the shared review data. One word at a
 * time is shown as text, and the user answers with forget, remember or easy. Forget opens a detail
 * panel over the screen and leaves the position unchanged. Remember and easy record the word, move
 * the index forward, lower the remaining count and slide the next word in, until passing the end
 * of the list opens the review record. The index and remaining count are shared by every handler,
 * and getReviewedCount derives progress from them.
 */
package com.selverel.cookbook.module.word.review.check;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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

import java.util.List;

/**
 * Description: 用来复习自检的fragment
 */ 
public class WordCheckFragment extends BaseReviewFragment implements View.OnClickListener {
    /**
     * Full-screen overlay made visible by showWord while the detail panel is up. It has a click
     * listener but no case in onClick, so taps on it do nothing and do not reach the buttons
     * below.
     */
    private View preventDoubleClickView;
    private TextView wordTextView;
    private WordDetailView wordDetailView;

    private TextView reviewNumText;
    private TextView lastWordText;

    /**
     * Review list loaded once in loadData. currentIndex points into it, is moved only by
     * onRemember, and is read by every handler that looks up the current word.
     */
    private List<Word> words;
    /**
     * Word before the current one, filled by showPreviousWord and shown again in the detail panel
     * when the last-word tip is tapped. It stays null until the first word is passed.
     */
    private Word lastWord;
    private int currentIndex;
    /**
     * Words still to check; starts at the list size and falls by one per remembered or easy word.
     */
    private int remainingCount;

    //数据源
    private ReviewData wordSource;

    private MixedBannerView bannerView;

    //得到一个单词自检的Fragment
    public static BaseReviewFragment newInstance() {
        WordCheckFragment fragment = new WordCheckFragment();
        return fragment;
    }


    /**
     * 初始化View
     *
     * @param view 父View
     */
    @SuppressWarnings("ConstantConditions")
    private void initViews(View view) {
        wordDetailView = (WordDetailView) view.findViewById(R.id.word_check_view_word_detail);
        // Both callbacks only hide the overlay. The detail panel here never marks or advances a
        // word, so the review stays on the same word until a button answers it.
        wordDetailView.setOnWordDetailListener(new WordDetailView.OnWordDetailListener() {
            @Override
            public void onEasy(Word word) {
                preventDoubleClickView.setVisibility(View.GONE);
            }

            @Override
            public void onContinue(Word word) {
                preventDoubleClickView.setVisibility(View.GONE);
            }
        });

        reviewNumText = (TextView) view.findViewById(R.id.common_review_tips_txt_review_num);
        lastWordText = (TextView) view.findViewById(R.id.common_review_tips_txt_last_word);
        lastWordText.setOnClickListener(this);

        preventDoubleClickView = view.findViewById(R.id.word_check_view_prevent_double_click);
        preventDoubleClickView.setOnClickListener(this);

        // All answer buttons route through onClick, which dispatches on the view id.
        view.findViewById(R.id.word_check_action_btn_forget).setOnClickListener(this);
        view.findViewById(R.id.word_check_action_btn_remember).setOnClickListener(this);
        view.findViewById(R.id.word_check_layout_voice).setOnClickListener(this);

        wordTextView = (TextView) view.findViewById(R.id.word_check_txt_word);
        view.findViewById(R.id.word_check_action_btn_easy).setOnClickListener(this);

        initAd(view);
    }

    /* 显示单词详情，并挡住下层的点击 */
    private void showWord(Word word) {
        preventDoubleClickView.setVisibility(View.VISIBLE);
        wordDetailView.setWord(word);
    }

    /**
     * 初始化广告
     *
     * @param view 父View
     */
    private void initAd(View view) {
        if (!AdConfig.isAdEnabled()) { return; }
        FrameLayout layoutAd = (FrameLayout) view.findViewById(R.id.word_check_layout_ad);
        bannerView = new MixedBannerView(getActivity());
        layoutAd.addView(bannerView);
    }

    private void loadData() {
        words = wordSource.getReviewWords();
        // reviewType keeps the starting count so getReviewedCount can subtract what is left; for
        // 20 words both fields start at 20.
        reviewType = remainingCount = words.size();

        updateReviewNum();
        showCurrentWord();
    }


    //更新需要复习的数量
    private void updateReviewNum() {
        reviewNumText.setText("需自检 " + remainingCount);
    }

    /**
     * 点击简单
     * 标记该单词为“简单”
     * 并且直接当做记住的单词处理
     */
    private void onEasy() {
        //更新数据库
        WordDao.getInstance().markEasy(words.get(currentIndex));
        //统计记录
        onRemember();
    }

    /**
     * 播放单词发音
     */
    private void playVoice() {
        // Speaks the word at the current index; called on demand from the voice area and
        // automatically by showCurrentWord.
        WordSpeaker.speak(getContext(), words.get(currentIndex));
    }

    /**
     * 点击忘记
     * 显示当前单词的详情
     */
    private void onForget() {
        // Only opens the detail panel. The index and counts stay, so the same word stays on screen
        // until remember or easy is tapped.
        showWord(words.get(currentIndex));
    }

    /**
     * 显示上一个单词
     */
    private void showLastWord() {
        if (lastWord != null) { showWord(lastWord); }
    }


    //显示单词
    private void showCurrentWord() {
        // From the second word on, the tip above shows the word just passed.
        if (currentIndex > 0) { showPreviousWord(); }

        Word word = words.get(currentIndex);
        wordTextView.setText(word.getWord());

        // Auto-play is on unless the user preference has been set to false.
        if (PrefsHelper.getBoolean(getContext(), "key_voice_auto_play", true)) { playVoice(); }
    }

    //显示上一个单词
    private void showPreviousWord() {

        // Only reached with currentIndex above 0, so the previous entry exists.
        final Word word = words.get(currentIndex - 1);
        lastWord = word;

        lastWordText.setText(word.getWord() + " " + word.getInterpretation());
    }

    /**
     * 点击记住的处理逻辑
     * 记步：
     * （1）移动指针
     * （2）需复习单词的统计数-1
     * （3）刷新需复习的个数
     */
    private void onRemember() {

        // The word is recorded under the data source's review type before the index moves, so the
        // entry is the word just answered.
        ReviewRecorder.record(words.get(currentIndex), wordSource.getReviewType());
        //更新指针
        currentIndex++;

        remainingCount--;


        //到了终点
        if (!(currentIndex >= 0 && currentIndex < words.size())) {
            // Past the last word, the review record opens and the method returns before any
            // animation, so the text is never pointed at an index outside the list.
            openReciteRecord();
            return;
        }

        // The word text slides out to the left, is replaced, then slides in from the right.
        AnimatorSet animationSet = new AnimatorSet();

        // Offsets use the view width. For a width of 300 px, the text moves from 0 to -300, then
        // from 300 back to 0.
        ObjectAnimator leaveAnim = ObjectAnimator.ofFloat(wordTextView, "translationX", 0, -wordTextView.getWidth());
        ObjectAnimator enterAnim = ObjectAnimator.ofFloat(wordTextView, "translationX", wordTextView.getWidth(), 0);

        // The duration set on the AnimatorSet applies to each of the two steps: 150 ms each, 300
        // ms in all.
        animationSet.setDuration(150);
        animationSet.playSequentially(leaveAnim, enterAnim);


        leaveAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The swap happens when the leave step ends, while the text is off screen, so the
                // new word and count appear as the enter step begins.
                showCurrentWord();
                updateReviewNum();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animationSet.start();
    }


    @Override
    public int getReviewedCount() {
        // Words answered so far: with 20 loaded and 15 left, 20 - 15 = 5.
        return reviewType - remainingCount;
    }

    /**************************************
     *
     * Override method
     *
     **************************************/

    @Override
    public void onClick(View v) {
        // The overlay, and any other id without a case, falls through with no action.
        int id = v.getId();
        switch (id) {
            case R.id.word_check_action_btn_forget:
                onForget();
                break;
            case R.id.word_check_action_btn_remember:
                onRemember();
                break;
            case R.id.word_check_layout_voice:
                playVoice();
                break;
            case R.id.word_check_action_btn_easy:
                onEasy();
                break;
            case R.id.common_review_tips_txt_last_word:
                showLastWord();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The data source is fetched here, before onCreateView calls loadData on it.
        wordSource = ReviewDataManager.getInstance().getReviewData();
        recordType = 9;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_check, container, false);
        initViews(view);
        // initViews must come first, because loadData writes into the views it looks up.
        loadData();
        return view;
    }

    @Override
    public void onPause() {
        // Pausing the shared audio player stops pronunciation while the fragment is not in front.
        AudioPlayer.getInstance().pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        WordSpeaker.release();
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().release();
        WordCommonHelper.release();

        // The banner exists only if ads were enabled in initAd, hence the null check.
        if (bannerView != null) { bannerView.release(); }

        super.onDestroy();
    }

}
