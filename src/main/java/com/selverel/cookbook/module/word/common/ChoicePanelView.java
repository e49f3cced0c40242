package com.selverel.cookbook.module.word.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selverel.cookbook.module.word.data.WordDao;
import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.review.choice.formatting.ChoiceViewBuilder;
import com.selverel.cookbook.module.word.review.choice.formatting.ChoiceViewFactory;
import com.kakakorea.word.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Four-option quiz panel: the question word plus three distractors drawn at random from the word
 * pool, with a one-second tick or cross before the listener is told the result.
 */
public class ChoicePanelView extends RelativeLayout implements View.OnClickListener {
    private ColorButton optionBtnA, optionBtnB, optionBtnC, optionBtnD;
    private ImageView optionImgA, optionImgB, optionImgC, optionImgD;
    private OnChoiceClickListener choiceListener;
    private List<Word> words;
    private Word question;
    private List<Word> wordPool;
    private ChoiceViewBuilder formatter;//格式转换

    public ChoicePanelView(Context context) {
        super(context);
        initViews();
    }

    public ChoicePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChoicePanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        words = new ArrayList<Word>();
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_choice_panel, this, false);
        addView(contentView);
        optionBtnA = (ColorButton) contentView.findViewById(R.id.choice_panel_btn_option_a);
        optionBtnB = (ColorButton) contentView.findViewById(R.id.choice_panel_btn_option_b);
        optionBtnC = (ColorButton) contentView.findViewById(R.id.choice_panel_btn_option_c);
        optionBtnD = (ColorButton) contentView.findViewById(R.id.choice_panel_btn_option_d);
        optionImgA = (ImageView) contentView.findViewById(R.id.choice_panel_img_option_a);
        optionImgB = (ImageView) contentView.findViewById(R.id.choice_panel_img_option_b);
        optionImgC = (ImageView) contentView.findViewById(R.id.choice_panel_img_option_c);
        optionImgD = (ImageView) contentView.findViewById(R.id.choice_panel_img_option_d);
        optionBtnA.setOnClickListener(this);
        optionBtnB.setOnClickListener(this);
        optionBtnC.setOnClickListener(this);
        optionBtnD.setOnClickListener(this);
    }

    /**
     * Compares with Word.equals against the current question. The icon stays visible for 1000 ms,
     * then is hidden and the listener is called on the main thread. The listener is read when the
     * timer fires, so a listener set or cleared during that second is the one that counts.
     */
    private void showFeedback(final ImageView feedbackView, Word word) {
        if (word.equals(question)) {
            feedbackView.setImageResource(R.drawable.ic_done_blue);
            feedbackView.setVisibility(View.VISIBLE);
            Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    feedbackView.setVisibility(View.GONE);
                    if (choiceListener != null) {
                        choiceListener.onCorrect();
                    }
                }
            });
        } else {
            feedbackView.setImageResource(R.drawable.ic_close_red);
            feedbackView.setVisibility(View.VISIBLE);
            Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    feedbackView.setVisibility(View.GONE);
                    if (choiceListener != null) {
                        choiceListener.onWrong();
                    }
                }
            });
        }
    }

    /**
     * A null word is ignored and the previous options stay on screen. Without setWordPool the
     * options are written as meanings (ChoiceViewFactory's type 1). An empty pool leaves only the
     * question as an option.
     */
    public void setQuestion(Word word) {
        if (word == null) {
            return;
        }
        // Falls back to every word in WordDao only while no pool has been given; a pool set later
        // replaces it.
        if (wordPool == null) { //如果调用者没有调用setWordPool初始化单词池，那么这里会自动从数据库拿数据
            wordPool = WordDao.getInstance().getWordList();
            formatter = ChoiceViewFactory.create(1);
        }
        words.clear();
        question = word;
        words.add(word);
        List<Word> candidates = new ArrayList<Word>(wordPool);
        Collections.shuffle(candidates);
        // Takes words in random order until there are four options or the pool runs out; buttons
        // without an option are hidden.
        for (int i = 0; i < candidates.size() && words.size() < 4; i++) {
            Word picked = candidates.get(i);
            // Rejects repeats and any word with the question's interpretation or spelling, so
            // exactly one option can be read as correct.
            if (!words.contains(picked) && !picked.getInterpretation().equals(question.getInterpretation()) && !picked.getWord().equals(question.getWord())) {
                words.add(picked);//防止添加重复的词或者外文释义相同的词
            }
        }
        // Shuffles so the answer lands on a random letter. Index i of words is button A to D, and
        // onClick relies on that same order.
        Collections.shuffle(words);
        bindOption(optionBtnA, "A.", 0);
        bindOption(optionBtnB, "B.", 1);
        bindOption(optionBtnC, "C.", 2);
        bindOption(optionBtnD, "D.", 3);
    }

    private void bindOption(ColorButton button, String prefix, int index) {
        if (index < words.size()) {
            button.setVisibility(View.VISIBLE);
            button.setText(prefix + formatter.getOptionText(words.get(index)));
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * The list is kept by reference, so later changes to it affect future picks.
     */
    public void setWordPool(List<Word> wordPool, ChoiceViewBuilder builder) {
        this.wordPool = wordPool;
        this.formatter = builder;
    }

    @Override
    public void onClick(View v) {
        // Reads words by button position, so setQuestion must have run first; on an empty list get
        // throws. Each click starts its own timer, so repeated clicks notify the listener
        // repeatedly.
        ImageView target = null;
        Word wordTarget = null;
        switch (v.getId()) {
            case R.id.choice_panel_btn_option_a:
                target = optionImgA;
                wordTarget = words.get(0);
                break;
            case R.id.choice_panel_btn_option_b:
                target = optionImgB;
                wordTarget = words.get(1);
                break;
            case R.id.choice_panel_btn_option_c:
                target = optionImgC;
                wordTarget = words.get(2);
                break;
            case R.id.choice_panel_btn_option_d:
                target = optionImgD;
                wordTarget = words.get(3);
                break;
        }
        // Stays null for any id outside the four option buttons; such clicks are ignored.
        if(target != null)
            showFeedback(target, wordTarget);
    }

    public void setOnChoiceClickLister(OnChoiceClickListener clickLister) {
        this.choiceListener = clickLister;
    }

    public interface OnChoiceClickListener {
        void onCorrect();

        void onWrong();
    }

}
