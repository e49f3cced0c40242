/*
 * Lets the signed-in user type a redeem code and submit it. The submit button runs
 * submitRedeemCode, which checks the input and shows a blocking progress dialog. It then posts the
 * code with the user's id and bearer token, and the response is a user that replaces the stored
 * account. start is the entry point other screens use to open the page.
 */
package com.selverel.cookbook.module.mine.redeem.code;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selverel.cookbook.module.api.ApiUrls;
import com.kakakorea.word.R;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.common.utils.KeyboardUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.common.view.MyProgressDialog;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class RedeemCodeActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RedeemCodeActivity.class);
        activity.startActivity(intent);
    }


    private EditText codeInput;

    private void initViews() {
        setupToolbar();
        setupContent();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.redeem_code_layout_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("兑换码");
    }

    private void setupContent() {
        codeInput = (EditText) findViewById(R.id.redeem_code_edt_code);
        findViewById(R.id.redeem_code_btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRedeemCode();
            }
        });
    }

    private void submitRedeemCode() {
        final String redeemCode = codeInput.getText().toString();
        // An empty field only shows a prompt toast; whitespace-only input does not count as empty
        // for TextUtils, so it is sent as typed.
        if (TextUtils.isEmpty(redeemCode)) {
            ToastUtils.show(RedeemCodeActivity.this, "请输入你的兑换码~");
            return;
        }
        MyUser myUser = AccountManager.getCurrentUser(RedeemCodeActivity.this);
        // Without a signed-in user the tap does nothing, not even a message.
        if (myUser == null) {
            return;
        }
        final MyProgressDialog dialog = new MyProgressDialog(RedeemCodeActivity.this, R.style.custom_alert_dialog);
        // The dialog cannot be cancelled by the user, so it stays up until one of the two
        // callbacks below dismisses it.
        dialog.setCancelable(false);
        dialog.setMessage("正在兑换中，请稍候...");
        dialog.show();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + myUser.getSessionToken());
        Map<String, String> params = new HashMap<>();
        params.put("userId", myUser.getObjectId());
        params.put("redeemCodeId", redeemCode);
        // The user id appears both in the path and in the userId parameter, and the typed text is
        // sent as redeemCodeId.
        HttpClient.request(ApiUrls.REDEEM_CODE + "/" + myUser.getObjectId(), headers, params, new ResponseCallback<MyUser>() {
            @Override
            public void onSuccess(MyUser response) {
                dialog.dismiss();
                codeInput.setText("");
                // The returned user is saved as the current account, so later reads of the current
                // user get the server's copy.
                AccountManager.saveUser(getApplicationContext(), response);
                ToastUtils.show(getApplicationContext(), "兑换成功，可在我的卡币中查看兑换记录哦~");
            }

            @Override
            public void onError(ApiError error) {
                dialog.dismiss();
                // A null error closes the dialog without showing any message.
                if (error != null) {
                    ToastUtils.show(getApplicationContext(), error.getMessage());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_code);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the page leaves the foreground, since the code field
        // may have opened it.
        KeyboardUtils.hideKeyboard(RedeemCodeActivity.this);
    }
}
