/*
 * Shows an interstitial screen with an optional ad image and a progress bar, then launches
 * ReciteWordActivity. Two subscriptions run on io threads and report on the main thread: a 2.5 s
 * wait whose arrival triggers the launch, and a loop that feeds the progress bar. Tapping the ad's
 * link cancels both, opens the link and closes without launching the word screen. onDestroy
 * cancels them too, so a screen that has already closed never launches it.
 */
package com.selverel.cookbook.module.word.recite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observable;
import rx.Subscriber;

import com.selverel.cookbook.module.link.LinkOpener;
import com.selverel.cookbook.module.word.transfer.TransferAd;
import com.selverel.cookbook.module.word.transfer.TransferAdLoader;
import com.kakakorea.word.R;
import com.alsania.base.BaseActivity;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.image.ImageLoader;
import com.alsania.base.theme.ThemeHelper;

public class ReciteTransferActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ReciteTransferActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Kept so unsubscribe can cancel them; both the link click and onDestroy rely on this.
     */
    private Subscriber<Object> subscriber;
    private Subscriber<Integer> progressSubscriber;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_transfer);
        initContent();
        loadAd();
    }

    private void unsubscribe() {
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
        if (progressSubscriber != null && !progressSubscriber.isUnsubscribed()) {
            progressSubscriber.unsubscribe();
        }
    }

    private void loadAd() {
        subscriber = new Subscriber<Object>() {

            @Override
            public void onNext(Object o) {
                goToWordActivity();
            }

            @Override
            public void onError(Throwable e) {
                // Shows the error text only when there is one, then closes.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.show(ReciteTransferActivity.this, e.getMessage());
                }
                finish();
            }

            @Override
            public void onCompleted() {
            }
        };
        createLoadObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    private void goToWordActivity() {
        ReciteWordActivity.launch(this);
        finish();
    }

    /**
     * The emitted value is the measured wait length, but onNext ignores it and uses only its
     * arrival.
     */
    private Observable<Long> createLoadObservable() {
        // 等待 2.5 秒后发出实际等待的时长
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                long startTime = System.currentTimeMillis();
                SystemClock.sleep(2500);
                subscriber.onNext(System.currentTimeMillis() - startTime);
                subscriber.onCompleted();
            }
        });
    }

    private void initContent() {
        showAd();
        startProgressAnimation();
    }

    private void showAd() {
        TransferAd ad = TransferAdLoader.getAd(this);
        // With no ad, or when isDarkTheme is true, the image and link views are left untouched.
        if (ad != null && !ThemeHelper.isDarkTheme(this)) {
            ImageView imageView = findViewById(R.id.review_transfer_img_image);
            ImageLoader.load(this, imageView, ad.getImage());
            View adTag = findViewById(R.id.review_transfer_txt_link);
            // The link tag is hidden when the ad has no link.
            if (TextUtils.isEmpty(ad.getLink())) {
                adTag.setVisibility(View.GONE);
            } else {
                adTag.setVisibility(View.VISIBLE);
                adTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unsubscribe();
                        LinkOpener.open(ReciteTransferActivity.this, ad.getLink());
                        finish();
                    }
                });
            }

        }
    }

    private void startProgressAnimation() {
        progressBar = findViewById(R.id.review_transfer_progress_bar);
        Observable<Integer> progressWorker = Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // 51 steps of 50 ms emit 0, 2, … 100, about 2.55 s in all, close to the 2.5 s
                // wait, so the bar is near full when the next screen opens.
                for (int i = 0; i <= 50; i++) {
                    SystemClock.sleep(50);
                    subscriber.onNext(i * 2);
                }
                subscriber.onCompleted();
            }
        });
        progressSubscriber = new Subscriber<Integer>() {
            @Override
            public void onNext(Integer integer) {
                progressBar.setProgress(integer);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }
        };
        progressWorker.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(progressSubscriber);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the delayed launch and the progress updates once the screen is
        // gone.
        unsubscribe();
        super.onDestroy();
    }
}
