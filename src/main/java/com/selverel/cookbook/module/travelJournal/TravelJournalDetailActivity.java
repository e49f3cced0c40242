/*
 * Shows one travel journal page in a WebView, taking the address from the launching intent.
 * onCreate reads the extra and finishes at once if it is missing or empty; otherwise it builds the
 * toolbar, the WebView and, when enabled, a banner ad. Back presses and the toolbar's navigation
 * button both go through goBackOrFinish, which steps back through the WebView history before
 * closing the activity. The WebView clients toggle a progress bar around page loads, copy the page
 * title into the toolbar and keep only http and https links inside the view.
 */
package com.selverel.cookbook.module.travelJournal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.selverel.cookbook.module.ad.AdConfig;
import com.kakakorea.word.R;
import com.alsania.base.BaseActivity;
import com.alsania.base.ad.banner.BaseBannerView;
import com.alsania.base.ad.banner.MixedBannerView;

/**
 * 旅游攻略详情, 以webview显示
 */
public class TravelJournalDetailActivity extends BaseActivity {

    private Toolbar toolbar;

    private WebView webView;

    private ProgressBar progressBar;

    /**
     * Set by readUrlFromIntent before initViews runs; initWebView loads it.
     */
    private String url;

    /**
     * Stays null when detail banners are disabled or onCreate finished early, which is why
     * onDestroy checks it.
     */
    private BaseBannerView bannerView;

    public static void launch(Activity activity, String url) {
        Intent intent = new Intent(activity, TravelJournalDetailActivity.class);
        intent.putExtra("intent_key_web_url", url);
        activity.startActivity(intent);
    }

    /**
     * For callers that hold a plain Context, such as a pager page; FLAG_ACTIVITY_NEW_TASK lets
     * startActivity work from outside an Activity.
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, TravelJournalDetailActivity.class);
        intent.putExtra("intent_key_web_url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initViews() {
        // initToolbar must run before initWebView, because the title callback writes to the
        // toolbar field.
        initToolbar();

        initWebView();

        initBannerAd();
    }

    private void initBannerAd() {
        if (!AdConfig.isDetailBannerEnabled()) {
            return;
        }
        FrameLayout layoutBanner = (FrameLayout) findViewById(R.id.travel_journal_detail_layout_banner_ad);
        bannerView = new MixedBannerView(this);
        layoutBanner.addView(bannerView);
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.travel_journal_detail_toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackOrFinish();
            }
        });
    }

    private void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void initWebView() {
        progressBar = (ProgressBar) findViewById(R.id.travel_journal_detail_progress);
        webView = (WebView) findViewById(R.id.travel_journal_detail_web_view);

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // Titles longer than 10 characters are cut: a 14-character title becomes its first
                // 10 characters followed by "...".
                if (title.length() > 10) {
                    title = title.substring(0, 10) + "...";
                }
                toolbar.setTitle(title);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);

                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                progressBar.setVisibility(View.GONE);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Defers to the default handling of SSL errors.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https addresses itself; any other
                // scheme returns true, so the WebView does not load it and nothing else is done
                // with it.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                return true;
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                // The download address s is handed to whatever app handles ACTION_VIEW for it; the
                // other download details are ignored.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                startActivity(intent);
            }
        });

        webView.loadUrl(url);
    }

    private boolean readUrlFromIntent() {
        url = getIntent().getStringExtra("intent_key_web_url");
        return !TextUtils.isEmpty(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_travel_journal_detail);

        // With no address, the activity closes without building any views or loading anything.
        if (!readUrlFromIntent()) {
            finish();
            return;
        }

        initViews();
    }

    @Override
    protected void onDestroy() {
        if (bannerView != null) {
            bannerView.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that it walks the page history first instead of closing the
        // activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
