/*
 * Sends a password-recovery email. The button validates the email field and posts the email to the
 * forgot-password endpoint behind a non-cancelable progress dialog. On success a blocking dialog
 * explains the next step and closes the screen when acknowledged. On failure the dialog is
 * dismissed and the error message is toasted. The screen also closes when any result of RESULT_OK
 * arrives, which is what `PwdForgotSuccActivity` reports on every exit.
 */
package com.alsania.base.account.pwd;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.github.yoojia.inputs.AndroidNextInputs;
import com.github.yoojia.inputs.Input;
import com.github.yoojia.inputs.InputsAccess;
import com.github.yoojia.inputs.MessageDisplay;
import com.github.yoojia.inputs.StaticScheme;
import com.alsania.base.AppResources;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.common.ApiUrls;
import com.alsania.base.account.common.InputRules;
import com.alsania.base.common.utils.KeyboardUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.common.view.MyProgressDialog;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class PwdForgotActivity extends BaseActivity {

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(AppResources.Id.pwd_forgot_toolbar_title);
        // Passes the string resource id straight to `Toolbar.setTitle(int)`.
        toolbar.setTitle(AppResources.Str.find_pwd);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(AppResources.Id.pwd_forgot_btn_find_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPasswordReset();
            }
        });
    }

    /**
     * Nothing is posted unless `test()` passes; each failing rule's message is shown as a short
     * toast. The form keeps its value after a failed request, so the user can resend.
     */
    private void requestPasswordReset() {
        AndroidNextInputs inputs = new AndroidNextInputs();
        InputsAccess mInputsAccess = new InputsAccess(this);

        inputs.on(mInputsAccess.findEditText(AppResources.Id.pwd_forgot_edt_email))
                .with(InputRules.getEmailRule(), StaticScheme.Email())
                .setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String s) {
                        Toast.makeText(PwdForgotActivity.this, s, Toast.LENGTH_SHORT).show();
                    }
                });

        boolean hasError = !inputs.test();
        if (!hasError) {
            KeyboardUtils.hide(this);
            // Uses the dialog's default style, unlike the reset screens, which pass a custom
            // style.
            final MyProgressDialog loadingDialog = new MyProgressDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage("正在发送邮件，请稍等...");
            loadingDialog.show();

            String email = mInputsAccess.findEditText(AppResources.Id.pwd_forgot_edt_email).getValue();
            Map<String, String> params = new HashMap<>();
            params.put("email", email);

            // The response body is typed `Void`; only success or failure matters here.
            HttpClient.post(ApiUrls.getEmailForgotPwdUrl(), null, params, new ResponseCallback<Void>() {
                @Override
                public void onFailure(ApiError error) {
                    loadingDialog.dismiss();
                    ToastUtils.show(PwdForgotActivity.this, error.getMessage());
                }

                @Override
                public void onSuccess(Void aVoid) {
                    loadingDialog.dismiss();
                    showEmailSentDialog();
                }
            });
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Its only button finishes the
     * activity, so after a successful send the user leaves this screen only through it.
     */
    private void showEmailSentDialog() {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setCancelable(false)
                .setMessage(getString(AppResources.Str.tips_forgot_pwd_email))
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the screen open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.activity_pwd_forgot);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen is paused.
        KeyboardUtils.hide(this);
    }
}
