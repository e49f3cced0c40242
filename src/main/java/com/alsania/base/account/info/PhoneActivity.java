/*
 * Lets a logged-in user bind a phone number in two steps: request a verification code, then submit
 * it. Each click on the code button or the submit button goes through onClick. requestVerifyCode
 * checks the phone field and posts it to the send-code endpoint. On success it sets codeSent and
 * starts a two-minute countdown that locks the code button. submitPhone refuses to run until
 * codeSent is true, checks the code field, and posts phone and code to the bind endpoint. On
 * success it saves the returned user as the cached current user and leaves through the overridable
 * closeActivity hook.
 */
package com.alsania.base.account.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.github.yoojia.inputs.AndroidNextInputs;
import com.github.yoojia.inputs.Input;
import com.github.yoojia.inputs.InputsAccess;
import com.github.yoojia.inputs.MessageDisplay;
import com.alsania.base.BaseActivity;
import com.alsania.base.R;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.ApiResponse;
import com.alsania.base.account.common.ApiUrls;
import com.alsania.base.account.common.InputRules;
import com.alsania.base.account.common.MyUser;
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

/**
 * 手机号绑定页
 */
public class PhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * At most one timer runs at a time; each successful code request replaces it, and onDestroy
     * cancels it so its ticks stop touching the button once the screen is gone.
     */
    private CountDownTimer countDownTimer;
    private ColorButton verifyCodeButton;
    private MyProgressDialog progressDialog;
    /**
     * Only the send-code success callback sets this; nothing in this class clears it, so after one
     * successful request, submits stay unlocked for the life of the screen.
     */
    private boolean codeSent;

    /**
     * Sends no extras; the screen reads the user from AccountManager whenever it needs one.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, PhoneActivity.class);
        context.startActivity(intent);
    }

    /**
     * Must run after setContentView, because both helpers look their views up by id in the
     * inflated layout.
     */
    private void initViews() {
        initToolbar();
        initButtons();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.phone_toolbar_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the screen without sending anything.
                finish();
            }
        });

        toolbar.setTitle(getString(R.string.bind_phone));
    }

    private void initButtons() {
        verifyCodeButton = (ColorButton) findViewById(R.id.phone_btn_get_verify_code);
        verifyCodeButton.setOnClickListener(this);
        findViewById(R.id.phone_btn_submit).setOnClickListener(this);
        // Hands the tips view to the overridable hook; with the default hook, the view keeps
        // whatever the layout gives it.
        showBindTips((TextView) findViewById(R.id.phone_txt_bind_phone_tips));
    }

    /**
     * Empty by default; a subclass overrides this to fill in the tips text.
     */
    protected void showBindTips(TextView bindTips) {
    }

    private void requestVerifyCode() {
        final AndroidNextInputs inputs = new AndroidNextInputs();
        InputsAccess access = new InputsAccess(this);
        // The phone field must pass the required rule and the format rule; a failing rule's
        // message is shown as a short toast through the MessageDisplay.
        inputs.on(access.findEditText(R.id.phone_edt_phone)).
                with(InputRules.phoneRequiredScheme(), InputRules.phoneFormatScheme()).
                setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String message) {
                        Toast.makeText(PhoneActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
        // test() is false when any rule fails, and then no dialog is shown and no request is sent.
        if (inputs.test()) {
            KeyboardUtils.hideKeyboard(this);
            String phone = access.findEditText(R.id.phone_edt_phone).getValue();
            // Kept in a field so the callbacks can dismiss it; setCancelable(false) stops the user
            // from closing it while the request is pending.
            progressDialog = new MyProgressDialog(PhoneActivity.this, R.style.custom_alert_dialog);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("正在获取验证码，请稍等...");
            progressDialog.show();
            MyUser user = AccountManager.getCurrentUser(this);
            Map<String, String> headers = new HashMap<>();
            // The current user's session token goes in as a bearer token, and the user's object id
            // is appended to the send-code URL below.
            headers.put("Authorization", "Bearer " + user.getSessionToken());
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("deviceId", DeviceUtils.getDeviceId(this));
            HttpClient.request(ApiUrls.sendVerifyCodeUrl() + user.getObjectId(), headers, params, new ResponseCallback<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse response) {
                    ToastUtils.show(PhoneActivity.this, "成功获取验证码~");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Set before the countdown starts, so the submit button works as soon as the
                    // code has been sent.
                    codeSent = true;
                    startCountDown();
                }

                @Override
                public void onFailure(ApiError error) {
                    progressDialog.dismiss();
                    // A null error only closes the dialog, with no message shown.
                    if (error != null) {
                        ToastUtils.show(getApplicationContext(), error.getErrorMessage());
                    }
                }
            });
        }
    }

    private void startCountDown() {
        // Disabled first so the code cannot be requested again while the countdown runs.
        verifyCodeButton.setEnabled(false);
        // Cancels any earlier timer so two timers never write to the same button label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 120000 ms and ticks every 1000 ms; with 45300 ms left, integer division gives
        // 45, so the label reads 45s.
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                verifyCodeButton.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // After the full two minutes the button works again, and its label changes to the
                // "request again" text.
                verifyCodeButton.setEnabled(true);
                verifyCodeButton.setText("重新获取");
            }
        };
        countDownTimer.start();
    }

    private void submitPhone() {
        // Stops a submit before any code has been sent, and shows a hint instead.
        if (!codeSent) {
            ToastUtils.show(this, "请先获取验证码~");
            return;
        }
        final AndroidNextInputs inputs = new AndroidNextInputs();
        final InputsAccess access = new InputsAccess(this);
        // Only the code field is checked here; the phone is read as it currently stands in its
        // field.
        inputs.on(access.findEditText(R.id.phone_edt_verify_code)).
                with(InputRules.verifyCodeRequiredScheme(), InputRules.verifyCodeFormatScheme()).
                setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String message) {
                        Toast.makeText(PhoneActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
        if (inputs.test()) {
            KeyboardUtils.hideKeyboard(this);
            // A local dialog captured by this request's callbacks, separate from the field used
            // for code requests.
            final MyProgressDialog progressDialog = new MyProgressDialog(PhoneActivity.this, R.style.custom_alert_dialog);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("正在提交中，请稍等...");
            progressDialog.show();
            String phone = access.findEditText(R.id.phone_edt_phone).getValue();
            String verifyCode = access.findEditText(R.id.phone_edt_verify_code).getValue();
            MyUser user = AccountManager.getCurrentUser(this);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + user.getSessionToken());
            Map<String, String> params = new HashMap<>();
            // The user's object id goes both into the body and onto the end of the bind URL.
            params.put("userId", user.getObjectId());
            params.put("phone", phone);
            params.put("verifyCode", verifyCode);
            HttpClient.request(ApiUrls.bindPhoneUrl() + user.getObjectId(), headers, params, new ResponseCallback<MyUser>() {
                @Override
                public void onSuccess(MyUser user) {
                    progressDialog.dismiss();
                    // 更新当前用户缓存信息
                    AccountManager.saveUser(getApplicationContext(), user);
                    ToastUtils.show(getApplicationContext(), "成功绑定手机号码~");
                    // Routed through the hook so a subclass can change what follows a successful
                    // bind.
                    closeActivity();
                }

                @Override
                public void onFailure(ApiError error) {
                    progressDialog.dismiss();
                    if (error != null) {
                        ToastUtils.show(getApplicationContext(), error.getErrorMessage());
                    }
                }
            });
        }
    }

    /**
     * The default hook just finishes the screen.
     */
    protected void closeActivity() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // The two buttons are told apart by view id; clicks from any other view do nothing.
        int id = v.getId();
        if (id == R.id.phone_btn_get_verify_code) {
            requestVerifyCode();
        } else if (id == R.id.phone_btn_submit) {
            submitPhone();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hideKeyboard(this);
    }

}
