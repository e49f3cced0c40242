/*
 * Shows a waiting screen while the words for one review mode are picked, then hands them to that
 * mode's screen. onCreate reads the mode from the intent, shows an optional ad and a progress bar,
 * and subscribes to a three-second wait followed by word loading. The loaded ReviewData is stored
 * in ReviewDataManager, the matching activity is launched, and this one finishes. The mode field
 * transferType is shared by word selection, screen choice and the choice screen, and both
 * subscriptions are cancelled when the ad link is tapped or the activity is destroyed.
 */
package com.selverel.cookbook.module.word.review;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.selverel.cookbook.module.link.LinkOpener;
import com.selverel.cookbook.module.prefs.PrefsHelper;
import com.selverel.cookbook.module.word.data.WordDao;
import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.review.card.ReviewWordActivity;
import com.selverel.cookbook.module.word.review.check.WordCheckWordCommonActivity;
import com.selverel.cookbook.module.word.review.choice.ReviewChoiceWordCommonActivity;
import com.selverel.cookbook.module.word.review.input.VoiceInputWordCommonActivity;
import com.selverel.cookbook.module.word.review.quick.QuickVoiceWordCommonActivity;
import com.selverel.cookbook.module.word.review.spell.KanaSpellWordCommonActivity;
import com.selverel.cookbook.module.word.transfer.TransferAd;
import com.selverel.cookbook.module.word.transfer.TransferAdLoader;
import com.kakakorea.word.R;
import com.alsania.base.BaseActivity;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.image.ImageLoader;
import com.alsania.base.theme.ThemeHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReviewTransferActivity extends BaseActivity {

    /**
     * Receives the delayed loading result; it is kept so it can be unsubscribed before it launches
     * a review screen.
     */
    private Subscriber<Object> wordSubscriber;
    private Subscriber<Integer> progressSubscriber;
    /**
     * Review mode read from the intent. 1, 2 and 4 go to the choice screen, and 8, 16, 32, 64 and
     * 128 each go to their own screen. Any other value goes to the card screen.
     */
    private int transferType;
    private ProgressBar progressBar;

    /**
     * Only words with a start time above zero that WordDao does not exclude are eligible, and they
     * are split by whether they are already reviewed for this mode. If none are unreviewed but
     * some are reviewed, their marks for this mode are reset and all of them are reviewed again.
     * For example, three eligible words that are all reviewed give a list of those three. No
     * eligible words give an empty list.
     */
    private List<Word> selectWordsToReview(List<Word> words) {
        List<Word> reviewWords = new ArrayList<>();
        List<Word> reviewedWords = new ArrayList<>();
        for (Word word : words) {
            if (word.getStartTime() > 0 && !WordDao.isExcludedFromReview(word)) {
                // kana spelling skips words shorter than two characters
                if(transferType == 64 && word.getWord().replaceAll(" ", "").length() < 2) {
                    continue;
                }
                if (!ReviewRecorder.isReviewed(word.getReview(), transferType)) {
                    reviewWords.add(word);
                } else {
                    reviewedWords.add(word);
                }
            }
        }
        if (reviewWords.isEmpty() && !reviewedWords.isEmpty()) {
            ReviewRecorder.resetReview(reviewedWords, transferType);
            reviewWords.addAll(reviewedWords);
        }
        // Sort mode 1, which is also the default when the preference is unset, shuffles the list;
        // other values keep the pool order.
        if (PrefsHelper.getInt(this, "key_review_word_sort_mode", 1) == 1) {
            Collections.shuffle(reviewWords);
        }
        return reviewWords;
    }

    public static void start(Activity activity, int reviewType) {
        Intent intent = new Intent(activity, ReviewTransferActivity.class);
        intent.putExtra("intent_key_review_transfer_type", reviewType);
        activity.startActivity(intent);
    }

    /**
     * Runs on the main thread. The data goes into the ReviewDataManager singleton before any
     * launch because the review screens read it from there, not from the intent.
     */
    private void onWordsLoaded(ReviewData reviewData) {
        // An empty selection shows a toast and closes this screen without launching a review.
        if (reviewData.getReviewWords().isEmpty()) {
            ToastUtils.show(this, "没有单词需要复习了哦~");
            finish();
            return;
        }
        ReviewDataManager.getInstance().setReviewData(reviewData);
        switch (transferType) {
            case 16: {
                launchReviewCard();
                break;
            }
            case 1:
            case 2:
            case 4: {
                launchChoice();
                break;
            }
            case 32: {
                launchWordCheck();
                break;
            }
            case 64: {
                launchKanaSpell();
                break;
            }
            case 128: {
                launchVoiceInput();
                break;
            }
            case 8: {
                launchQuickVoice();
                break;
            }
            default: {
                launchReviewCard();
                break;
            }
        }
        // Finishing after the launch removes this screen from the back stack, so pressing back
        // from the review does not return here.
        finish();
    }

    private void readTransferType() {
        // Defaults to 1, which routes to the choice screen.
        transferType = getIntent().getIntExtra("intent_key_review_transfer_type", 1);
    }

    /**
     * Called both from the ad link click and from onDestroy; the checks make a second call do
     * nothing.
     */
    private void disposeSubscriptions() {
        if (wordSubscriber != null && !wordSubscriber.isUnsubscribed()) {
            wordSubscriber.unsubscribe();
        }
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
    }

    private void subscribeWordLoading() {
        wordSubscriber = new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Object object) {
                // The delay source emits an elapsed Long first, and it is ignored; only the
                // ReviewData from the second source is acted on.
                if (object instanceof ReviewData) {
                    onWordsLoaded((ReviewData) object);
                }
            }
        };
        // concat subscribes to the word loader only after the delay completes, so the review
        // starts at least three seconds after onCreate, plus the loading time. Results are
        // delivered on the main thread.
        Observable.concat(createDelayObservable(), createWordObservable())
                .serialize()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wordSubscriber);
    }

    private void launchKanaSpell() {
        KanaSpellWordCommonActivity.start(this);
    }

    private void launchVoiceInput() {
        VoiceInputWordCommonActivity.start(this);
    }

    private void launchReviewCard() {
        ReviewWordActivity.start(this);
    }

    private void launchChoice() {
        // Only the choice screen is given the mode, because three modes share it.
        ReviewChoiceWordCommonActivity.start(this, transferType);
    }

    private void launchWordCheck() {
        WordCheckWordCommonActivity.start(this);
    }

    private void launchQuickVoice() {
        QuickVoiceWordCommonActivity.start(this);
    }

    /**
     * Reads the word pool on an io thread at subscribe time, so transferType must already be set.
     * The full pool and the filtered selection are both stored, along with the mode.
     */
    private Observable<ReviewData> createWordObservable() {
        return Observable.create(new Observable.OnSubscribe<ReviewData>() {
            @Override
            public void call(Subscriber<? super ReviewData> subscriber) {
                WordDao dao = WordDao.getInstance();
                ReviewData reviewData = new ReviewData();
                reviewData.setAllWords(dao.getWordPool());
                reviewData.setReviewWords(selectWordsToReview(dao.getWordPool()));
                reviewData.setReviewType(transferType);

                subscriber.onNext(reviewData);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sleeps three seconds on an io thread, then emits the measured elapsed milliseconds, which
     * the subscriber ignores.
     */
    private Observable<Long> createDelayObservable() {
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> singleSubscriber) {
                long startTime = System.currentTimeMillis();
                SystemClock.sleep(3000);
                singleSubscriber.onNext(System.currentTimeMillis() - startTime);
                singleSubscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    private void setupViews() {
        setupAd();
        startProgressAnimation();
    }

    private void setupAd() {
        final TransferAd transferAd = TransferAdLoader.getAd(this);
        // Without an ad, or under a dark theme, the ad views are left as the layout defines them.
        if (transferAd == null || ThemeHelper.isDarkTheme(this)) {
            return;
        }
        ImageLoader.load(this, (ImageView) findViewById(R.id.review_transfer_img_image), transferAd.getImage());
        View linkView = findViewById(R.id.review_transfer_txt_link);
        if (TextUtils.isEmpty(transferAd.getLink())) {
            linkView.setVisibility(View.GONE);
        } else {
            linkView.setVisibility(View.VISIBLE);
            linkView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Unsubscribing first stops the pending load from launching a review screen
                    // after the link has opened.
                    disposeSubscriptions();
                    LinkOpener.open(ReviewTransferActivity.this, transferAd.getLink());
                    finish();
                }
            });
        }
    }

    private void startProgressAnimation() {
        progressBar = (ProgressBar) findViewById(R.id.review_transfer_progress_bar);
        Observable<Integer> progressObservable = Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // 51 steps of 60 ms emit 0, 2, …, 100, so the bar is full after about 3.06 s,
                // close to the three-second wait before words load.
                for (int i = 0; i <= 50; i += 1) {
                    SystemClock.sleep(60);
                    subscriber.onNext(i * 2);
                }
                subscriber.onCompleted();
            }
        });
        progressSubscriber = new Subscriber<Integer>() {
            public void onCompleted() {

            }

            @Override
            public void onNext(Integer progress) {
                progressBar.setProgress(progress);
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        progressObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(progressSubscriber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_review_transfer);

        // The layout must be set before views are looked up, and the mode must be read before
        // loading is subscribed.
        readTransferType();
        setupViews();
        subscribeWordLoading();
    }

    @Override
    protected void onDestroy() {
        disposeSubscriptions();

        super.onDestroy();
    }
}
