/*
 * Shows the signed-in user's invite code, which is their object id, along with their invite points
 * and whether they can still enter a friend's code. Tapping the code copies it, the share icons
 * post it to social platforms, and submit sends an entered code to the user endpoint. A successful
 * submit saves the returned user and switches the screen to the "invited" state. Every action
 * reads the current user from AccountManager, so it assumes someone is logged in.
 */
package com.selverel.cookbook.module.mine.invite;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selverel.cookbook.module.api.ApiUrls;
import com.kakakorea.word.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.common.utils.KeyboardUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.alsania.base.common.view.MyProgressDialog;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ResponseCallback;
import com.alsania.base.share.ShareUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请码
 */

public class InviteCodeActivity extends BaseActivity implements View.OnClickListener {

    private TextView inviteTipsText;
    private EditText codeInput;
    /**
     * Hidden whenever the user can no longer enter a code, whether they were already invited, the
     * signup window has passed, or a submit just succeeded.
     */
    private View codeInputLayout;
    private TextView pointsText;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InviteCodeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 分享给朋友
     *
     * @param media 平台
     */
    private void share(SHARE_MEDIA media) {
        String content = "使用我的邀请码" + AccountManager.getCurrentUser(this).getObjectId() + ",赢取最高500卡币的奖励，免费换取单词本，轻松学韩语哦~";
        ShareUtil.share(this, "卡卡韩语邀请码",
                content,
                "https://cdn.example/image/others/256.png",
                "https://a.app.qq.com/o/simple.jsp?pkgname=com.kakakorea.word", media);
    }

    private void initViews() {
        initToolbar();
        bindUserInfo();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.redeem_code_layout_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("邀请码");
    }

    /**
     * Picks one of three states. If an inviter is already recorded, the thanks message shows and
     * the input hides. If the user can still be invited, the tips hide and the input stays.
     * Otherwise the expired message shows and the input hides.
     */
    private void bindUserInfo() {
        MyUser user = AccountManager.getCurrentUser(this);
        ColorButton codeBtn = (ColorButton) findViewById(R.id.invite_code_txt_btn_invite_code);
        codeBtn.setText(user.getObjectId());
        codeBtn.setOnClickListener(this);
        findViewById(R.id.invite_code_txt_img_friend_share).setOnClickListener(this);
        findViewById(R.id.invite_code_txt_img_wx_share).setOnClickListener(this);
        findViewById(R.id.invite_code_txt_img_qzone_share).setOnClickListener(this);
        findViewById(R.id.invite_code_txt_img_sina_share).setOnClickListener(this);
        findViewById(R.id.invite_code_txt_img_qq_share).setOnClickListener(this);
        pointsText = (TextView) findViewById(R.id.invite_code_txt_invite_points);
        // Points are shown with the currency suffix, and submitInviteCode updates this after a
        // successful submit.
        pointsText.setText(user.getInvitePoints() + "卡币");
        findViewById(R.id.invite_code_btn_submit).setOnClickListener(this);
        codeInput = (EditText) findViewById(R.id.invite_code_edt_code);
        inviteTipsText = (TextView) findViewById(R.id.invite_code_txt_invite_tips);
        codeInputLayout = findViewById(R.id.invite_code_layout_code_input);
        if (!TextUtils.isEmpty(user.getInviteUser())) {
            inviteTipsText.setText("你通过朋友" + (TextUtils.isEmpty(user.getInviteUser()) ? "" : user.getInviteUser()) + "的邀请，双方都获得了100卡币的奖励");
        } else if (user.isCanBeInvited()) {
            // 仍可被邀请时保留邀请码输入框
            inviteTipsText.setVisibility(View.GONE);
            // Returning here skips the hide below, so only this branch keeps the input visible.
            return;
        } else {
            inviteTipsText.setText("你的注册日期已经超过7天，不能被邀请了哦");
        }
        // Reached by both the "already invited" and the "expired" branches.
        codeInputLayout.setVisibility(View.GONE);
    }

    private void copyInviteCode() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(AccountManager.getCurrentUser(this).getObjectId());
        ToastUtils.show(this, "你的邀请码已复制到剪切板");
    }

    /**
     * Rejects an empty code and the user's own id before any request is sent, so neither one
     * reaches the server.
     */
    private void submitInviteCode() {
        String inviteCode = codeInput.getText().toString();
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtils.show(this, "请输入你的邀请码~");
            return;
        }
        MyUser user = AccountManager.getCurrentUser(this);
        if (inviteCode.equals(user.getObjectId())) {
            ToastUtils.show(this, "不能邀请自己哦~");
            return;
        }
        final MyProgressDialog progressDialog = new MyProgressDialog(this, R.style.custom_alert_dialog);
        // The dialog can't be cancelled, so the user waits for one of the two callbacks, and each
        // callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在提交中，请稍候...");
        progressDialog.show();
        Map headers = new HashMap<>();
        // The session token goes in as a Bearer credential, and the URL ends with the user's own
        // object id.
        headers.put("Authorization", "Bearer " + user.getSessionToken());
        Map params = new HashMap<>();
        params.put("userId", user.getObjectId());
        params.put("inviteUserId", inviteCode);
        String url = ApiUrls.userUrl + "/" + user.getObjectId();
        HttpClient.post(url, headers, params, new ResponseCallback<MyUser>() {
            @Override
            public void onSuccess(MyUser user2) {
                progressDialog.dismiss();
                // The returned user replaces the stored one, so later reads of the current user
                // see the new points and inviter.
                AccountManager.saveUser(getApplicationContext(), user2);
                pointsText.setText(user2.getInvitePoints() + "卡币");
                codeInputLayout.setVisibility(View.GONE);
                inviteTipsText.setVisibility(View.VISIBLE);
                inviteTipsText.setText("你通过朋友" + (TextUtils.isEmpty(user2.getInviteUser()) ? "" : user2.getInviteUser()) + "的邀请，双方都获得了100卡币的奖励");
            }

            @Override
            public void onError(ApiError error) {
                progressDialog.dismiss();
                // A null error only dismisses the dialog and shows no message.
                if (error != null) {
                    ToastUtils.show(getApplicationContext(), error.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id, and ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.invite_code_btn_submit:
                submitInviteCode();
                break;
            case R.id.invite_code_txt_btn_invite_code:
                copyInviteCode();
                break;
            case R.id.invite_code_txt_img_friend_share:
                // The friend-share icon posts to the WeChat moments target, while the wx icon goes
                // to a WeChat chat.
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.invite_code_txt_img_qzone_share:
                share(SHARE_MEDIA.QZONE);
                break;
            case R.id.invite_code_txt_img_qq_share:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.invite_code_txt_img_sina_share:
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.invite_code_txt_img_wx_share:
                share(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard that the code input may have opened when the screen loses focus.
        KeyboardUtils.hideKeyboard(this);
    }
}
