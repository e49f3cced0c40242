/*
 * Runs a swipeable card stack over the session's review words. The words from ReviewDataManager
 * fill the adapter when the view is created. Each card removed from the top records the word as
 * reviewed for the session's type, lowers the remaining count, updates the last-word line, and
 * speaks the next top card if auto play is on. When the stack empties, the recite record screen
 * opens with the reviewed count, and playback, helper and banner resources are released on
 * destroy.
 */
package com.selverel.cookbook.module.word.review.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.common.utils.view.swipe.SwipeAdapterView;
import com.selverel.cookbook.module.ad.AdConfig;
import com.selverel.cookbook.module.prefs.PrefsHelper;
import com.selverel.cookbook.module.word.common.WordCommonHelper;
import com.selverel.cookbook.module.word.common.WordDetailDialog;
import com.selverel.cookbook.module.word.common.WordSpeaker;
import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.review.BaseReviewFragment;
import com.selverel.cookbook.module.word.review.ReviewData;
import com.selverel.cookbook.module.word.review.ReviewDataManager;
import com.selverel.cookbook.module.word.review.ReviewRecorder;
import com.kakakorea.word.R;
import com.alsania.base.ad.banner.BaseBannerView;
import com.alsania.base.ad.banner.MixedBannerView;

import java.util.ArrayList;
import java.util.List;

public class ReviewWordFragment extends BaseReviewFragment
        implements SwipeAdapterView.OnFlingListener, View.OnClickListener {

    private CardAdapter cardAdapter;
    private BaseBannerView bannerView;
    private TextView reviewCountText;
    private TextView lastWordText;

    private ReviewData reviewSession;
    /**
     * remainingCount starts at totalCount and drops by one for each removed card, so their
     * difference is the reviewed count.
     */
    private int remainingCount;
    private int totalCount;
    private Word lastWord;

    private void initCardStack(View view) {
        SwipeAdapterView cardPager = (SwipeAdapterView) view.findViewById(R.id.find_swipe_card);
        cardPager.setFlingListener(this);

        // The adapter starts with an empty list; loadWords fills it once the views exist.
        cardAdapter = new CardAdapter(new ArrayList<Word>());
        cardPager.setAdapter(cardAdapter);

        reviewCountText = (TextView) view.findViewById(R.id.common_review_tips_txt_review_num);
        lastWordText = (TextView) view.findViewById(R.id.common_review_tips_txt_last_word);
        lastWordText.setOnClickListener(this);
    }

    private void initAd(View view) {
        // The banner is added only when AdConfig allows it; otherwise bannerView stays null, which
        // onDestroy checks.
        if (!AdConfig.shouldShowAd()) {
            return;
        }

        FrameLayout topLayout = (FrameLayout) view.findViewById(R.id.find_layout_ad);
        bannerView = new MixedBannerView(getActivity());
        topLayout.addView(bannerView);
    }

    public static ReviewWordFragment newInstance() {
        return new ReviewWordFragment();
    }

    private void loadWords() {
        List<Word> reviewWords = reviewSession.getReviewWords();
        totalCount = reviewWords.size();
        remainingCount = totalCount;
        updateReviewCountText();

        cardAdapter.setData(reviewWords);
        if (!cardAdapter.isEmpty() &&
                PrefsHelper.getBoolean(getContext(), "key_voice_auto_play", true)) {
            WordSpeaker.speak(getContext(), cardAdapter.getWord(0));
        }
    }

    private void updateReviewCountText() {
        reviewCountText.setText("需复习 " + remainingCount);
    }

    private void updateLastWordText() {
        if (lastWord == null) {
            return;
        }
        lastWordText.setText(lastWord.getWord() + " " + lastWord.getInterpretation());
    }

    @Override
    public void onRemoveFirst() {
        // The empty check guards recording and the count update. For example, with 10 words, three
        // removals leave remainingCount at 7 and a reviewed count of 3.
        if (!cardAdapter.isEmpty()) {
            ReviewRecorder.record(cardAdapter.getWord(0), reviewSession.getReviewType());
            lastWord = cardAdapter.getWord(0);
            remainingCount--;
            updateLastWordText();
            updateReviewCountText();
        }
        cardAdapter.remove(0);
        if (!cardAdapter.isEmpty() &&
                PrefsHelper.getBoolean(getContext(), "key_voice_auto_play", true)) {
            WordSpeaker.speak(getContext(), cardAdapter.getWord(0));
        }
    }

    @Override
    public void onLeftCardExit(Object o) {

    }

    @Override
    public void onRightCardExit(Object o) {

    }

    @Override
    public void onScroll(float v, float v1) {

    }

    @Override
    public void onItemsLeft(int i) {
        // Only an empty stack opens the recite record screen, with the startTime from onCreate and
        // the reviewed count.
        if (i == 0) {
            openReciteRecord();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate receives an emptied bundle, so nothing saved is restored from it and the
        // words are read again from ReviewDataManager.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }

        super.onCreate(savedInstanceState);

        reviewSession = ReviewDataManager.getInstance().getReviewData();
        // Record type 8 is passed to the recite record screen by openReciteRecord.
        recordType = 8;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_word, container, false);

        initCardStack(view);
        initAd(view);

        // This must run after initCardStack, which creates the adapter and the count text that
        // loadWords uses.
        loadWords();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WordSpeaker.release();
        AudioPlayer.getInstance().release();
        WordCommonHelper.release();
        if (bannerView != null) {
            bannerView.release();
        }
    }

    @Override
    public int getReviewedCount() {
        return totalCount - remainingCount;
    }

    @Override
    public void onClick(View v) {
        // Only the last-word line opens the detail dialog, and only after at least one card has
        // been removed.
        if(v.getId() == R.id.common_review_tips_txt_last_word && lastWord != null) {
            new WordDetailDialog(getActivity(), lastWord).show();
        }
    }
}
