/*
 * Shows a web page whose address arrives in the intent under intent_key_web_url, with the page
 * title shown in the toolbar and an optional ad banner. onCreate reads the address first and
 * finishes at once if it is empty, so views are set up only when there is something to load. The
 * toolbar arrow and the hardware back key both step back through web history before closing.
 * startWebActivity launches WebActivity with the same extra instead of this class.
 */
package com.selverel.cookbook.module.find;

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
import com.alsania.base.web.WebActivity;

public class FindRecommendActivity extends BaseActivity {

    private Toolbar toolbar;
    private ProgressBar progressBar;
    private WebView webView;
    private BaseBannerView bannerView;
    /**
     * Set by readUrl and loaded at the end of initWebView.
     */
    private String url;

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, FindRecommendActivity.class);
        // This extra key must match the one readUrl reads.
        intent.putExtra("intent_key_web_url", url);
        activity.startActivity(intent);
    }

    public static void startWebActivity(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("intent_key_web_url", url);
        // NEW_TASK allows a context that is not an activity to start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initViews() {
        // The toolbar is found first because the title callback in initWebView writes to it.
        initToolbar();
        initWebView();
        initAd();
    }

    private void initAd() {
        if (!AdConfig.isFindRecommendAdEnabled()) {
            return;
        }
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.find_recommend_layout_ad);
        // Stays null when ads are disabled or when onCreate finished early, which onDestroy
        // checks.
        bannerView = new MixedBannerView(this);
        frameLayout.addView(bannerView);
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.find_recommend_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackOrFinish();
            }
        });
    }

    private void goBackOrFinish() {
        // Goes back in web history while an earlier page exists and closes the activity only after
        // that.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void initWebView() {
        progressBar = (ProgressBar) findViewById(R.id.find_recommend_progress);
        webView = (WebView) findViewById(R.id.find_recommend_web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // Titles longer than 10 characters are cut to the first 10 followed by three dots,
                // so a 15-character title shows 10 characters and an ellipsis.
                if (title.length() > 10) {
                    title = title.substring(0, 10) + "...";
                }
                toolbar.setTitle(title);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The handler is left untouched, so pages with certificate errors are not loaded.
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this WebView, and returning true tells the WebView
                // the navigation has been handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The progress bar appears on each page start and is hidden again on finish or on
                // a load error.
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                progressBar.setVisibility(View.GONE);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are handed off as a view intent for the download address.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });

        // Runs after both clients are set, so the first page already reports its title and
        // progress.
        webView.loadUrl(url);
    }

    private boolean readUrl() {
        url = getIntent().getStringExtra("intent_key_web_url");
        return !TextUtils.isEmpty(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_find_recommend);
        if (!readUrl()) {
            // finish alone does not end onCreate, hence the return before initViews.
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
        // The back key is consumed here so it follows web history instead of closing the screen
        // straight away.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
