/*
 * Drives a password reset by SMS verification code. The code button validates the phone field and
 * immediately posts the phone and device id to the verify-code endpoint, with no confirmation
 * step. A successful send sets the shared `codeSent` flag and starts a two-minute countdown that
 * locks the code button. Submit is refused until then. It then validates phone, code and new
 * password and posts them with the device id. Success saves the returned user, clears the account,
 * records a "phone" login and opens the entrance screen.
 */
package com.alsania.base.account.pwd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.github.yoojia.inputs.AndroidNextInputs;
import com.github.yoojia.inputs.Input;
import com.github.yoojia.inputs.InputsAccess;
import com.github.yoojia.inputs.MessageDisplay;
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

public class PhonePwdResetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A field so the verify-code callback can dismiss it; each `sendVerifyCode` call replaces it.
     */
    private MyProgressDialog progressDialog;
    /**
     * Becomes true only after a successful code request and is never reset here.
     * `submitPasswordReset` refuses to run while it is false.
     */
    private boolean codeSent;
    /**
     * Kept for `startResendCountdown`, which disables the button and updates its label.
     */
    private ColorButton getCodeButton;
    /**
     * At most one timer is kept. It is cancelled before being replaced and again in `onDestroy`.
     */
    private CountDownTimer countDownTimer;

    /**
     * Starts the screen with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PhonePwdResetActivity.class);
        activity.startActivity(intent);
    }

    private void initViews() {
        // Must run after `setContentView`, since both helpers look up views by id.
        initToolbar();
        initButtons();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AppResources.Id.phone_pwd_reset_toolbar_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle(getString(AppResources.Str.phone_find_pwd));
    }

    private void initButtons() {
        // Both buttons route to this activity's `onClick`, which branches on the view id.
        getCodeButton = (ColorButton) findViewById(AppResources.Id.phone_pwd_reset_btn_get_verify_code);
        getCodeButton.setOnClickListener(this);
        findViewById(AppResources.Id.phone_pwd_reset_btn_submit).setOnClickListener(this);
    }


    /**
     * Validates and sends in one step. The phone is checked by the phone rule and scheme, with
     * failures shown as short toasts. When it passes, a non-cancelable progress dialog appears and
     * "phone" plus "deviceId" are posted. Success marks the code as sent and starts the countdown;
     * failure only dismisses the dialog and toasts the message, leaving the button enabled.
     */
    private void sendVerifyCode() {
        AndroidNextInputs inputs = new AndroidNextInputs();
        InputsAccess mInputsAccess = new InputsAccess(this);

        inputs.on(mInputsAccess.findEditText(AppResources.Id.phone_pwd_reset_edt_phone))
                .with(InputRules.getPhoneRule(), InputRules.getPhoneScheme())
                .setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String s) {
                        Toast.makeText(PhonePwdResetActivity.this, s, Toast.LENGTH_SHORT).show();
                    }
                });

        // `test()` is true only when every rule passes.
        boolean hasError = !inputs.test();
        if (!hasError) {
            KeyboardUtils.hide(this);
            progressDialog = new MyProgressDialog(
                    this, AppResources.StyleIds.custom_alert_dialog);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("正在获取验证码，请稍等...");
            progressDialog.show();

            String phone = mInputsAccess.findEditText(AppResources.Id.phone_pwd_reset_edt_phone).getValue();
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            // Unlike the email variant, the code request already carries the device id.
            params.put("deviceId", DeviceUtils.getDeviceId(this));
            HttpClient.post(
                    ApiUrls.getPhoneVerifyCodeUrl(), null, params,
                    new ResponseCallback<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse list) {
                            ToastUtils.show(PhonePwdResetActivity.this, "成功获取验证码~");
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            // Set before the countdown starts, so submit is allowed from the
                            // moment the success callback runs.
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
    }

    /**
     * 启动重新发送验证码倒数
     */
    private void startResendCountdown() {
        // Disabling for the whole countdown prevents another request until `onFinish` re-enables
        // the button.
        getCodeButton.setEnabled(false);
        // Any earlier timer is stopped so only one updates the label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Runs 120000 ms with 1000 ms ticks. The label shows whole seconds by integer division, so
        // 59900 ms left reads as 59s.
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
     * Checks `codeSent` first, then validates phone, code and password in that order, stopping on
     * failure with toasts. It posts those three values plus the device id under a fresh local
     * progress dialog.
     */
    private void submitPasswordReset() {
        if (!codeSent) {
            ToastUtils.show(this, "请先获取验证码~");
            return;
        }

        AndroidNextInputs inputs = new AndroidNextInputs();
        InputsAccess mInputsAccess = new InputsAccess(this);

        inputs.on(mInputsAccess.findEditText(AppResources.Id.phone_pwd_reset_edt_phone))
                .with(InputRules.getPhoneRule(), InputRules.getPhoneScheme())
                .on(mInputsAccess.findEditText(AppResources.Id.phone_pwd_reset_edt_verify_code))
                .with(InputRules.getVerifyCodeRule(), InputRules.getVerifyCodeScheme())
                .on(mInputsAccess.findEditText(AppResources.Id.phone_pwd_reset_edt_pwd))
                .with(InputRules.getPasswordRule(), InputRules.getPasswordScheme())
                .setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String s) {
                        Toast.makeText(PhonePwdResetActivity.this, s, Toast.LENGTH_SHORT).show();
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

            String phone = mInputsAccess.findEditText(AppResources.Id.phone_pwd_reset_edt_phone).getValue();
            String verCode = mInputsAccess.findEditText(AppResources.Id.phone_pwd_reset_edt_verify_code).getValue();
            String pwd = mInputsAccess.findEditText(AppResources.Id.phone_pwd_reset_edt_pwd).getValue();
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("verifyCode", verCode);
            params.put("password", pwd);
            params.put("deviceId", DeviceUtils.getDeviceId(PhonePwdResetActivity.this));

            HttpClient.post(
                    ApiUrls.getPhoneResetPwdUrl(), null, params,
                    new ResponseCallback<MyUser>() {
                        @Override
                        public void onSuccess(MyUser user) {
                            // The user is saved before the account is cleared and the login is
                            // recorded. The null check below protects only the analytics id.
                            UserManager.getInstance().saveUser(user);
                            loadingDialog.dismiss();
                            ToastUtils.show(getApplicationContext(), "密码重置成功~");

                            AccountUtils.clearAccount(PhonePwdResetActivity.this);
                            // An empty string stands in for the id when no user object arrives.
                            String userId = user != null ? user.getObjectId() : "";
                            ActivityTracker.recordLogin("phone", userId);
                            // Opens the entrance screen with argument 2 and leaves this activity
                            // on the stack.
                            AccountEntranceActivity.start(PhonePwdResetActivity.this, 2);
                        }

                        @Override
                        public void onFailure(ApiError error) {
                            // Inputs are left as typed so the user can retry after the error
                            // toast.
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
        // Any other clicked view is ignored.
        int id = v.getId();
        if (id == AppResources.Id.phone_pwd_reset_btn_get_verify_code) {
            sendVerifyCode();
        } else if (id == AppResources.Id.phone_pwd_reset_btn_submit) {
            submitPasswordReset();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.activity_phone_pwd_reset);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer from writing to the button after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard each time the screen is paused.
        KeyboardUtils.hide(this);
    }
}
