/*
 * Runs a multiple-choice review. A strategy object passed in the fragment arguments builds the
 * question view and is handed to the choice panel. A correct choice records the word, advances the
 * shared index and shows the next question. A wrong choice counts an error in the database,
 * appends a retry copy of the word to the list and opens its detail panel. Easy marks the word in
 * the database and advances without recording. When the index passes the end of the list, which
 * can grow through retries, the review record opens.
 */
package com.selverel.cookbook.module.word.review.choice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.module.ad.AdConfig;
import com.selverel.cookbook.module.word.data.WordDao;
import com.selverel.cookbook.module.word.common.ChoicePanelHelper;
import com.selverel.cookbook.module.word.common.ChoicePanelView;
import com.selverel.cookbook.module.word.common.WordCommonHelper;
import com.selverel.cookbook.module.word.common.WordDetailView;
import com.selverel.cookbook.module.word.common.WordSpeaker;
import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.review.BaseReviewFragment;
import com.selverel.cookbook.module.word.review.ReviewData;
import com.selverel.cookbook.module.word.review.ReviewDataManager;
import com.selverel.cookbook.module.word.review.ReviewRecorder;
import com.selverel.cookbook.module.word.review.choice.view.ChoiceView;
import com.selverel.cookbook.module.word.review.choice.formatting.ChoiceStrategyListen;
import com.selverel.cookbook.module.word.review.choice.formatting.ChoiceStrategyRecall;
import com.selverel.cookbook.module.word.review.choice.formatting.ChoiceViewBuilder;
import com.kakakorea.word.R;
import com.alsania.base.ad.banner.MixedBannerView;
import com.alsania.base.common.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

public class ReviewChoiceFragment extends BaseReviewFragment implements View.OnClickListener {

	private ChoicePanelView choicePanel;
	private ChoiceView choiceView;

	/**
	 * Overlay shown with the detail panel. Its click listener has no case in onClick, so it
	 * swallows taps meant for the panel and buttons below.
	 */
	private View preventDoubleClickView;
	private WordDetailView wordDetailView;


	private TextView reviewNumText;
	private TextView lastWordText;

	private List<Word> words;
	private Word lastWord;
	private int currentIndex;
	private int remainingCount;

	//数据源
	private ReviewData wordSource;

	private ChoiceViewBuilder strategy;

	private MixedBannerView bannerView;


	//得到一个选择复习的Fragment
	public static BaseReviewFragment newInstance(ChoiceViewBuilder strategy) {
		ReviewChoiceFragment fragment = new ReviewChoiceFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("INTENT_KEY_REVIEW_CHOICE_STRATEGY", strategy);
		fragment.setArguments(bundle);

		return fragment;
	}

	private void showInitError() {
		ToastUtils.show(getContext(), "数据初始化出错了，请重新打开试试~");
		// Used when the arguments or the strategy are missing; the host activity is closed instead
		// of showing an empty review.
		getActivity().finish();
	}

	/**
	 * 初始化View
	 *
	 * @param view 父View
	 */
	@SuppressWarnings("ConstantConditions")
	private void initViews(View view) {

		// The strategy builds the question view, so onCreate must have set strategy before
		// onCreateView runs.
		choiceView = strategy.build(getActivity());

		((FrameLayout) view.findViewById(R.id.voice_choice_layout_container)).addView(choiceView.getView());

		view.findViewById(R.id.common_review_action_btn_easy).setOnClickListener(this);
		view.findViewById(R.id.common_review_action_btn_hint).setOnClickListener(this);

		choicePanel = (ChoicePanelView) view.findViewById(R.id.voice_choice_view_choice_panel);
		choicePanel.setOnChoiceClickLister(new ChoicePanelView.OnChoiceClickListener() {
			@Override
			public void onCorrect() {
				// onRemember does not refresh the question, so the next one is shown here.
				onRemember();
				showCurrentChoice();
			}

			@Override
			public void onWrong() {
				// The error and the retry copy are saved first, then the detail panel shows the
				// same word; the index does not move.
				onForget();
				onHint();
			}
		});
		choicePanel.setWordPool(wordSource.getAllWords(), strategy);

		wordDetailView = (WordDetailView) view.findViewById(R.id.voice_choice_view_word_detail);
		wordDetailView.setOnWordDetailListener(new WordDetailView.OnWordDetailListener() {
			@Override
			public void onEasy(Word word) {
				preventDoubleClickView.setVisibility(View.GONE);
				// Compared by reference. Easy in the panel marks and advances only when the panel
				// shows the current list entry, so opening the previous word from the tip never
				// advances the review.
				if (word == words.get(currentIndex)) { ReviewChoiceFragment.this.onEasy(); }
			}

			@Override
			public void onContinue(Word word) {
				preventDoubleClickView.setVisibility(View.GONE);
			}
		});

		reviewNumText = (TextView) view.findViewById(R.id.common_review_tips_txt_review_num);
		lastWordText = (TextView) view.findViewById(R.id.common_review_tips_txt_last_word);
		lastWordText.setOnClickListener(this);

		preventDoubleClickView = view.findViewById(R.id.voice_choice_view_prevent_double_click);
		preventDoubleClickView.setOnClickListener(this);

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
		FrameLayout layoutAd = (FrameLayout) view.findViewById(R.id.voice_choice_layout_ad);
		bannerView = new MixedBannerView(getActivity());
		layoutAd.addView(bannerView);
	}

	private void loadData() {
		words = wordSource.getReviewWords();
		// reviewType keeps the starting size for getReviewedCount, while remainingCount also grows
		// when retries are appended.
		reviewType = remainingCount = words.size();

		updateReviewNum();
		showCurrentChoice();
	}

	//更新需要复习的数量
	private void updateReviewNum() {
		reviewNumText.setText("需复习 " + remainingCount);
	}

	/**
	 * 点击简单
	 * 标记该单词为“简单”
	 * 并且直接当做记住的单词处理
	 */
	private void onEasy() {
		//更新数据库
		Word realWord = words.get(currentIndex);

		// The row is read again by id and that copy is marked, not the list entry, which may be a
		// retry clone.
		Word tempWord = WordDao.getInstance().findById(realWord.getRowId());
		WordDao.getInstance().markEasy(tempWord);

		//统计记录
		currentIndex++;
		// The word leaves the review without a ReviewRecorder entry, unlike a correct choice.
		remainingCount--;

		updateReviewNum();
		showCurrentChoice();
	}


	/**
	 * 点击记住的处理逻辑
	 * 记步：
	 * （1）移动指针
	 * （2）需复习单词的统计数-1
	 * （3）刷新需复习的个数
	 */
	private void onRemember() {

		// Recorded before the index moves, so the entry is the word just answered.
		ReviewRecorder.record(words.get(currentIndex), wordSource.getReviewType());
		//更新指针
		currentIndex++;

		//统计
		remainingCount--;

		updateReviewNum();

	}


	/**
	 * 点击忘记
	 * （1）错误次数+1
	 * （2）将该单词的副本放到末尾再复习一次
	 * （3）统计数+1
	 */
	private void onForget() {
		Word realWord = words.get(currentIndex);

		// The error count is incremented on the stored row, loaded by id, and written back.
		Word tempWord = WordDao.getInstance().findById(realWord.getRowId());
		tempWord.setErrorTimes(tempWord.getErrorTimes() + 1);
		WordDao.getInstance().update(tempWord);

		//将错题放置在末尾
		if (!words.isEmpty() && !words.get(words.size() - 1).getRowId().equals(realWord.getRowId())) {

			// A copy is appended only when the last entry is not this same word. For example, with
			// [A, B, C], a wrong answer on A gives [A, B, C, A] and remaining goes from 3 to 4,
			// but a second miss on that tail copy adds nothing.
			try {
				Word copyWord = (Word) realWord.clone();
				copyWord.setReviewType(2);
				words.add(copyWord);

				remainingCount++;

			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}

			updateReviewNum();
		}
	}

	/**
	 * 点击提示
	 */
	private void onHint() {
		showWord(words.get(currentIndex));
	}

	/**
	 * 显示上一个单词
	 */
	private void showLastWord() {
		if (lastWord != null) { showWord(lastWord); }
	}

	//显示当前题目，全部做完后打开记录页
	private void showCurrentChoice() {

		// Past the end, including after any appended retries, the review record opens and nothing
		// else runs.
		if (currentIndex < 0 || currentIndex >= words.size()) {
			openReciteRecord();
			return;
		}

		if (currentIndex != 0) { ChoicePanelHelper.animateSwitch(choicePanel); }

		choicePanel.setQuestion(words.get(currentIndex));

		if (currentIndex > 0) { showPreviousWord(); }

		choiceView.setWord(words.get(currentIndex));
	}

	//显示上一个单词
	private void showPreviousWord() {

		final Word word = words.get(currentIndex - 1);
		lastWord = word;

		lastWordText.setText(word.getWord() + " " + word.getInterpretation());
	}

	@Override
	public int getReviewedCount() {
		return reviewType - remainingCount;
	}

	/**************************************
	 *
	 * Override method
	 *
	 **************************************/

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Correct and wrong answers come from the panel listener, so only hint, the last-word tip
		// and easy are dispatched here.
		switch (id) {
			case R.id.common_review_action_btn_hint:
				onHint();
				break;
			case R.id.common_review_tips_txt_last_word:
				showLastWord();
				break;
			case R.id.common_review_action_btn_easy:
				onEasy();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();

		if (bundle == null) {
			showInitError();
			return;
		}

		// The argument must come back as a ChoiceViewBuilder; anything else ends with the error
		// message.
		Serializable strategyFromIntent = bundle.getSerializable("INTENT_KEY_REVIEW_CHOICE_STRATEGY");

		if (strategyFromIntent != null && strategyFromIntent instanceof ChoiceViewBuilder) {
			wordSource = ReviewDataManager.getInstance().getReviewData();
			strategy = (ChoiceViewBuilder) strategyFromIntent;
			// recordType follows the strategy class: recall gives 2, listen gives 3, and any other
			// builder gives 4.
			recordType = strategy instanceof ChoiceStrategyRecall ?
					2 :
					strategy instanceof ChoiceStrategyListen ?
							3 :
							4;

		} else {
			showInitError();
		}

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_review_choice, container, false);
		// initViews has to run before loadData, since loadData fills the count text, panel and
		// question view that initViews sets up.
		initViews(view);
		loadData();
		return view;
	}

	@Override
	public void onPause() {
		choiceView.pause();
		AudioPlayer.getInstance().pause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		WordSpeaker.release();
		AudioPlayer.getInstance().stop();
		AudioPlayer.getInstance().release();
		WordCommonHelper.release();

		if (bannerView != null) { bannerView.release(); }

		super.onDestroy();
	}

}
