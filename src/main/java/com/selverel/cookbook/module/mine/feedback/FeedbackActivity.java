/*
 * Opens a help and feedback page in a WebView and sends it a form-encoded POST describing the
 * device, the app version and the user. onCreate reads the URL from the intent, builds postData
 * and then sets up the toolbar and WebView, and initWebView posts postData to that URL. A file
 * chooser request from the page stores its callback in filePathCallback, asks for storage
 * permission and opens the image picker. Either the denial path or onActivityResult then answers
 * the callback once and clears it. Back presses and the toolbar arrow step back through the page
 * history first, and the close icon finishes at once.
 */
package com.selverel.cookbook.module.mine.feedback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.kakakorea.word.R;
import com.yanzhenjie.permission.AndPermission;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.common.utils.AppVersionUtils;
import com.alsania.base.common.utils.DeviceUtils;
import com.alsania.base.common.utils.PhoneInfoUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.image.ImagePicker;

import java.util.List;

/**
 * 反馈页面
 */

public class FeedbackActivity extends BaseActivity {

    private String url;
    private WebView webView;
    /**
     * Built by buildClientInfo and read by initWebView, so it must be set before initUi runs.
     */
    private String postData;
    /**
     * Holds the page's pending file chooser callback between the permission request and the picker
     * result, and is null when no chooser is waiting.
     */
    private ValueCallback<Uri[]> filePathCallback;

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        // This key has to match the one readIntentUrl reads.
        intent.putExtra("intent_key_web_url", url);
        activity.startActivity(intent);
    }

    private void buildClientInfo() {
        String clientInfo = PhoneInfoUtils.getModel() + "-"
                + PhoneInfoUtils.getBrand() + "-"
                + PhoneInfoUtils.getDeviceName();
        String clientVersion = AppVersionUtils.getVersionName(this) + "-" + AppVersionUtils.getVersionCode(this);
        String osVersion = PhoneInfoUtils.getOsVersion();
        String imei = DeviceUtils.getImei(FeedbackActivity.this);
        // Values are joined as they are, with no encoding, into name=value pairs separated by '&'.
        postData = "clientInfo=" + clientInfo
                + "&clientVersion=" + clientVersion
                + "&os=Android"
                + "&osVersion=" + osVersion
                + "&imei=" + imei;
        // Logged-in users send their own nickname, avatar and object id, while guests get a fixed
        // nickname, the default avatar and the IMEI as openid.
        if (AccountManager.isLoggedIn(this)) {
            MyUser user = AccountManager.getCurrentUser(this);
            String nickname = user.getNickname();
            String avatar = user.getUserIcon();
            // Avatar choice runs in order: the user's own icon, then the third-party icon, then
            // the default image.
            if (TextUtils.isEmpty(avatar)) {
                avatar = user.getThirdUserIcon();
            }
            if (TextUtils.isEmpty(avatar)) {
                avatar = "https://cdn.example/image/icon/ic_user_icon_default.png";
            }
            if (avatar.startsWith("http://")) {// 头像地址统一改为 https
                avatar = avatar.replaceFirst("http://", "https://");
            }
            String openId = user.getObjectId();
            postData = postData + "&nickname=" + nickname + "&avatar=" + avatar + "&openid=" + openId;
        } else {
            postData = postData + "&nickname=游客" + "&avatar=https://cdn.example/image/icon/ic_user_icon_default.png"
                    + "&openid=" + DeviceUtils.getImei(FeedbackActivity.this);

        }
    }

    private void initUi() {
        initToolbar();
        initWebView();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.web_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackOrFinish();
            }
        });
        // The close icon leaves the page right away, while the navigation arrow steps back through
        // the page history first.
        View closeImg = findViewById(R.id.web_img_close);
        closeImg.setVisibility(View.VISIBLE);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleText = (TextView) findViewById(R.id.web_txt_title);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("帮助与反馈");
    }

    /**
     * Used by both the toolbar arrow and the back key, so the two behave the same way.
     */
    private void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.web_web_view);
        // DOM storage is turned on as well as JavaScript, for the script-driven page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // An earlier chooser that was never answered gets null first, so it is resolved
                // before its callback is replaced.
                if (FeedbackActivity.this.filePathCallback != null) {
                    FeedbackActivity.this.filePathCallback.onReceiveValue(null);
                }
                FeedbackActivity.this.filePathCallback = filePathCallback;
                requestStoragePermission();
                // Returning true tells the WebView that the app will answer the callback.
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);
                if (url == null) {
                    return false;
                }
                if (url.equals("https://txc.qq.com/")) {
                    return true;
                }
                try {
                    if (url.startsWith("weixin://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            }
        });
        // A POST instead of loadUrl, so the client info travels in the request body.
        webView.postUrl(url, postData.getBytes());
    }

    /**
     * Granting runs openAlbum and denying runs onPermissionDenied, and each ends up answering
     * filePathCallback.
     */
    private void requestStoragePermission() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        openAlbum();
                    }
                })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        onPermissionDenied();
                    }
                })
                .start();
    }


    /**
     * Stores the extra in url and returns false when it is null or empty, which makes onCreate
     * finish the screen.
     */
    private boolean readIntentUrl() {
        url = getIntent().getStringExtra("intent_key_web_url");
        return !TextUtils.isEmpty(url);
    }

    protected void setLayout() {
        setContentView(R.layout.layout_web);
    }

    public void onPermissionDenied() {
        // Assumes a chooser is waiting, because only onShowFileChooser starts the permission
        // request.
        filePathCallback.onReceiveValue(null);
        filePathCallback = null;
        ToastUtils.show(this, "请先授权访问相册哦~");
    }

    public void openAlbum() {
        ImagePicker.pickImage(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is read before the null check, so a result with no waiting chooser is
        // dropped.
        Uri uri = ImagePicker.getResult(requestCode, resultCode, data);
        if (filePathCallback == null) {
            return;
        }
        if (uri != null) {
            // On API 21 and above the picked image goes back as a single-element array, while
            // older systems get null and a toast.
            if (Build.VERSION.SDK_INT >= 21) {
                filePathCallback.onReceiveValue(new Uri[]{uri});
            } else {
                filePathCallback.onReceiveValue(null);
                ToastUtils.show(this, "不支持低版本安卓系统上传图片哦～");
            }
        } else {
            filePathCallback.onReceiveValue(null);
        }
        // Cleared after each answer so the next chooser starts fresh.
        filePathCallback = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout();
        // Leaving early here skips buildClientInfo and initUi, so nothing loads without a URL.
        if (!readIntentUrl()) {
            finish();
            return;
        }
        // buildClientInfo must run before initUi, because initWebView posts postData.
        buildClientInfo();
        initUi();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the page history instead of closing the screen at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
