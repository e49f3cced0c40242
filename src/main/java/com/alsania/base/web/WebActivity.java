/*
 * Shows the page whose URL arrives in the "intent_key_web_url" extra inside a WebView, with a
 * toolbar and a progress bar. onCreate reads the URL and closes the screen when it is empty;
 * otherwise it sets up the toolbar and then the WebView, which loads the page. Both the back key
 * and the toolbar arrow step back through the page history before closing. Links open in the same
 * view, and downloads go to another app through ACTION_VIEW.
 */
package com.alsania.base.web;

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
import android.widget.ProgressBar;

import com.alsania.base.AppResources;
import com.alsania.base.BaseActivity;

public class WebActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private Toolbar toolbar;
    private String url;

    /**
     * Called from an Activity, so the new screen joins the caller's task without extra flags.
     */
    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("intent_key_web_url", url);
        activity.startActivity(intent);
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("intent_key_web_url", url);
        // A Context that is not an Activity has no task to join, and Android refuses to start an
        // activity from it without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initViews() {
        // The toolbar comes first because the WebView's title callback writes to it.
        initToolbar();
        initWebView();
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(AppResources.Id.web_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    /**
     * Shared by the back key and the toolbar arrow: it goes back one page while history exists and
     * finishes the activity only at the first page.
     */
    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void initWebView() {
        progressBar = (ProgressBar) findViewById(AppResources.Id.web_progress);
        webView = (WebView) findViewById(AppResources.Id.web_web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Long titles are cut to their first 10 characters plus "...". Example: a
                // 19-character title becomes 13 characters.
                if (title.length() > 10) {
                    title = title.substring(0, 10) + "...";
                }
                toolbar.setTitle(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is hidden both when a page finishes and when it fails, so it does not
                // stay on screen after an error.
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps every link inside this WebView
                // instead of passing it to another app.
                view.loadUrl(url);
                return true;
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
                //使用手机系统里的默认浏览器进行下载
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The download is handed to whatever app handles the URL rather than being saved
                // here.
                startActivity(intent);
            }
        });
        // url was already filled by loadUrlFromIntent, which onCreate calls before initViews.
        webView.loadUrl(url);
    }

    private boolean loadUrlFromIntent() {
        Intent intent = getIntent();
        url = intent.getStringExtra("intent_key_web_url");
        // A missing or empty extra both give false.
        return !TextUtils.isEmpty(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.layout_web);
        // Without a URL the views are never built, and the activity closes at once.
        if (loadUrlFromIntent()) {
            initViews();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
