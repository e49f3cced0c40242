/*
 * Drives a password reset by email verification code. Tapping the code button validates the email
 * field, asks for confirmation, then posts the email to the verify-code endpoint. A successful
 * send sets the shared `codeSent` flag and starts a two-minute countdown that locks the code
 * button. The submit button is refused until `codeSent` is true. It then validates email, code and
 * new password and posts them with the device id. A successful reset saves the returned user,
 * records a login and opens the account entrance screen.
 */
package com.alsania.base.account.pwd;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.alsania.base.account.AccountUtils;
import com.alsania.base.account.common.ApiResponse;
import com.alsania.base.account.common.ApiUrls;
import com.alsania.base.account.common.InputRules;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.account.common.UserManager;
import com.alsania.base.account.entrance.AccountEntranceActivity;
import com.alsania.base.analytics.ActivityTracker;
import com.alsania.base.common.utils.DeviceUtils;
import com.alsania.base.common.utils.KeyboardUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.alsania.base.common.view.MyProgressDialog;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class EmailPwdResetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Kept as a field so the verify-code callback can dismiss it. Each call to `requestVerifyCode`
     * replaces it with a new dialog.
     */
    private MyProgressDialog progressDialog;
    /**
     * Set to true only in the verify-code success callback, and nothing here sets it back to
     * false. `submitPasswordReset` returns early with a toast while it is false.
     */
    private boolean codeSent;
    /**
     * Held so `startResendCountdown` can disable the button and rewrite its label on every tick.
     */
    private ColorButton getCodeButton;
    /**
     * Holds at most one live timer. `startResendCountdown` cancels the old one before replacing
     * it, and `onDestroy` cancels the current one.
     */
    private CountDownTimer countDownTimer;

    /**
     * Launches the screen with no extras, so it keeps no state from the caller.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, EmailPwdResetActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so the user must choose
     * a button. Only the positive button sends the request; the negative button has no listener
     * and just closes the dialog.
     */
    private void showConfirmDialog(final String email) {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setCancelable(false)
                .setMessage("我们将向你的邮箱" + email + "发送一个验证码，请注意查收~")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestVerifyCode(email);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Shows a non-cancelable progress dialog and posts a single "email" parameter. On success it
     * toasts, dismisses the dialog, marks the code as sent and starts the countdown. On failure it
     * dismisses the dialog and toasts the error message when one is given. The code button is not
     * locked on failure, so the user can retry at once.
     */
    private void requestVerifyCode(String email) {
        progressDialog = new MyProgressDialog(
                this, AppResources.StyleIds.custom_alert_dialog);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在获取验证码，请稍等...");
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        HttpClient.post(
                ApiUrls.getEmailVerifyCodeUrl(), null, params,
                new ResponseCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse list) {
                        ToastUtils.show(EmailPwdResetActivity.this, "成功获取验证码~");
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        codeSent = true;
                        startResendCountdown();
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        progressDialog.dismiss();
                        if (null != error) {
                            ToastUtils.show(getApplicationContext(), error.getMessage());
                        }
                    }
                });
    }

    private void initViews() {
        // Both helpers call `findViewById`, so this must run after `setContentView` in `onCreate`.
        initToolbar();
        initButtons();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AppResources.Id.email_pwd_reset_toolbar_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle(getString(AppResources.Str.email_find_pwd));
    }

    private void initButtons() {
        // Both buttons use this activity as their listener; `onClick` tells them apart by view id.
        getCodeButton = (ColorButton) findViewById(AppResources.Id.email_pwd_reset_btn_get_verify_code);
        getCodeButton.setOnClickListener(this);
        findViewById(AppResources.Id.email_pwd_reset_btn_submit).setOnClickListener(this);
    }


    /**
     * Nothing is sent from here. When validation passes, the keyboard is hidden and the typed
     * email goes to the confirmation dialog, which makes the actual request.
     */
    private void checkEmailAndPrompt() {
        AndroidNextInputs inputs = new AndroidNextInputs();
        InputsAccess mInputsAccess = new InputsAccess(this);

        // Each failed rule's message is shown as a short toast through the custom
        // `MessageDisplay`.
        inputs.on(mInputsAccess.findEditText(AppResources.Id.email_pwd_reset_edt_email))
                .with(InputRules.getEmailRule(), StaticScheme.Email())
                .setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String s) {
                        Toast.makeText(EmailPwdResetActivity.this, s, Toast.LENGTH_SHORT).show();
                    }
                });

        // `test()` returns true only when every rule passes, so `hasError` is its negation.
        boolean hasError = !inputs.test();
        if (!hasError) {
            KeyboardUtils.hide(this);
            String email = mInputsAccess.findEditText(AppResources.Id.email_pwd_reset_edt_email).getValue();
            showConfirmDialog(email);
        }
    }

    /**
     * 启动重新发送验证码倒数
     */
    private void startResendCountdown() {
        // The button stays disabled until `onFinish`, which blocks repeat requests during the
        // countdown.
        getCodeButton.setEnabled(false);
        // Stops an earlier timer so two timers never write to the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Runs 120000 ms in 1000 ms steps. The label shows `millisUntilFinished / 1000` with
        // integer division, so 45300 ms left reads as 45s.
        countDownTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String text = "重新获取";
                text += "(" + millisUntilFinished / 1000 + "s)";
                getCodeButton.setText(text);
            }

            @Override
            public void onFinish() {
                getCodeButton.setEnabled(true);
                getCodeButton.setText("重新获取");
            }
        };
        countDownTimer.start();
    }

    /**
     * Requires a code to have been sent during this screen's life. It then validates email, code
     * and password in that order and posts them with the device id. A new local progress dialog is
     * created for each submit, so it does not touch the `progressDialog` field used by the code
     * request.
     */
    private void submitPasswordReset() {
        if (!codeSent) {
            ToastUtils.show(this, "请先获取验证码~");
            return;
        }

        AndroidNextInputs inputs = new AndroidNextInputs();
        InputsAccess mInputsAccess = new InputsAccess(this);

        // Uses the same email rule as `checkEmailAndPrompt`, so the email may be edited after the
        // code is sent but must still be valid.
        inputs.on(mInputsAccess.findEditText(AppResources.Id.email_pwd_reset_edt_email))
                .with(InputRules.getEmailRule(), StaticScheme.Email())
                .on(mInputsAccess.findEditText(AppResources.Id.email_pwd_reset_edt_verify_code))
                .with(InputRules.getVerifyCodeRule(), InputRules.getVerifyCodeScheme())
                .on(mInputsAccess.findEditText(AppResources.Id.email_pwd_reset_edt_pwd))
                .with(InputRules.getPasswordRule(), InputRules.getPasswordScheme())
                .setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String s) {
                        Toast.makeText(EmailPwdResetActivity.this, s, Toast.LENGTH_SHORT).show();
                    }
                });

        boolean hasError = !inputs.test();
        if (!hasError) {
            KeyboardUtils.hide(this);
            final MyProgressDialog loadingDialog = new MyProgressDialog(
                    this, AppResources.StyleIds.custom_alert_dialog);
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage("正在重置密码，请稍等...");
            loadingDialog.show();

            String email = mInputsAccess.findEditText(AppResources.Id.email_pwd_reset_edt_email).getValue();
            String verCode = mInputsAccess.findEditText(AppResources.Id.email_pwd_reset_edt_verify_code).getValue();
            String pwd = mInputsAccess.findEditText(AppResources.Id.email_pwd_reset_edt_pwd).getValue();
            Map<String, String> params = new HashMap<>();
            params.put("email", email);
            params.put("verifyCode", verCode);
            params.put("password", pwd);
            // `DeviceUtils.getDeviceId` is read at submit time and sent alongside the credentials.
            params.put("deviceId", DeviceUtils.getDeviceId(EmailPwdResetActivity.this));

            HttpClient.post(ApiUrls.getEmailResetPwdUrl(), null, params,
                    new ResponseCallback<MyUser>() {
                        @Override
                        public void onSuccess(MyUser user) {
                            // The user is saved first, then the dialog closes and the success
                            // toast shows. After that the account is cleared, the login is
                            // recorded and the entrance screen opens. The null check below covers
                            // only the analytics id; `saveUser` receives `user` as delivered.
                            UserManager.getInstance().saveUser(user);
                            loadingDialog.dismiss();
                            ToastUtils.show(getApplicationContext(), "密码重置成功~");

                            AccountUtils.clearAccount(EmailPwdResetActivity.this);
                            // Falls back to an empty string when the callback delivers no user, so
                            // `recordLogin` always gets a non-null id.
                            String userId = user != null ? user.getObjectId() : "";
                            ActivityTracker.recordLogin("email", userId);
                            // Opens the entrance screen with the argument 2; this activity is not
                            // finished here.
                            AccountEntranceActivity.start(EmailPwdResetActivity.this, 2);
                        }

                        @Override
                        public void onFailure(ApiError error) {
                            // The form keeps its values after a failure, so the user can correct
                            // them and submit again.
                            loadingDialog.dismiss();
                            if (null != error) {
                                ToastUtils.show(getApplicationContext(), error.getMessage());
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through both branches and are ignored.
        int id = v.getId();
        if (id == AppResources.Id.email_pwd_reset_btn_get_verify_code) {
            checkEmailAndPrompt();
        } else if (id == AppResources.Id.email_pwd_reset_btn_submit) {
            submitPasswordReset();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before `initViews` looks up the toolbar and buttons.
        setContentView(AppResources.Layout.activity_email_pwd_reset);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops pending ticks from updating `getCodeButton` after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hide(this);
    }
}
