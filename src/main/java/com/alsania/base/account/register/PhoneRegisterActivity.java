/*
 * Runs the phone sign-up screen in two steps: the user first requests an SMS verification code,
 * then submits the phone number, code, nickname and password. requestVerifyCode and
 * submitRegistration each check their fields with the inputs library and show a progress dialog
 * while they post to the server. A successful code request sets codeSent and starts a two-minute
 * countdown that keeps the code button disabled. submitRegistration refuses to run until codeSent
 * is true and the agreement box is checked. On success it saves the returned user and opens the
 * account entrance screen.
 */
package com.alsania.base.account.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.github.yoojia.inputs.AndroidNextInputs;
import com.github.yoojia.inputs.Input;
import com.github.yoojia.inputs.InputsAccess;
import com.github.yoojia.inputs.MessageDisplay;
import com.alsania.base.BaseActivity;
import com.alsania.base.R;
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
import com.alsania.base.theme.ThemeColors;
import com.alsania.base.web.WebPageOpener;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机注册.
 */
public class PhoneRegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Launches the screen with no extras, so callers only need the current activity.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PhoneRegisterActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Set to true only in the verify-code success callback and never reset, so one successful
     * request allows any number of later submits.
     */
    private boolean codeSent; // 验证码是否已发送
    /**
     * Disabled for the length of the countdown, and its label carries the seconds left.
     */
    private ColorButton verifyCodeButton;
    /**
     * Kept as a field so startCountdown can cancel an older timer before starting a new one, and
     * onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Held as a field because the HTTP callback dismisses it after requestVerifyCode has returned.
     * Each request replaces it with a new dialog.
     */
    private MyProgressDialog progressDialog;
    /**
     * Read only in submitRegistration, which stops with a toast while the box is unchecked.
     */
    private AppCompatCheckBox agreementCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_register);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        // Without this cancel the timer keeps ticking after the screen is gone and keeps writing
        // to its button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initViews() {
        initToolbar();
        initAgreementViews();
    }

    private void initToolbar() {
        // The navigation icon simply finishes this screen and returns to whatever started it.
        Toolbar toolbar = (Toolbar) findViewById(R.id.phone_register_toolbar_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle(getString(R.string.register));
    }

    private void initAgreementViews() {
        verifyCodeButton = (ColorButton) findViewById(R.id.phone_register_btn_get_verify_code);
        verifyCodeButton.setOnClickListener(this);
        findViewById(R.id.phone_register_btn_submit).setOnClickListener(this);
        agreementCheckBox = (AppCompatCheckBox) findViewById(R.id.phone_register_chk_agreement);
        TextView agreementTextView = (TextView) findViewById(R.id.phone_register_txt_agreement);
        // The link colour comes from the theme's colorPrimary attribute, so the links follow the
        // active theme.
        int colorPrimary = ThemeColors.getAttrColor(this, R.attr.colorPrimary);
        String text = "我同意并愿意遵守卡卡韩语用户协议和隐私政策";
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Offsets index into text, with the end excluded: 12–16 covers 用户协议 and 17–21 covers 隐私政策,
        // leaving 和 at index 16 unstyled. Any change to the wording of text needs these offsets
        // changed too.
        ssb.setSpan(new AgreementSpan(ApiUrls.userAgreementUrl()), 12, 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new AgreementSpan(ApiUrls.privacyPolicyUrl()), 17, 21, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Colour and underline are added as separate spans because AgreementSpan.updateDrawState
        // does not apply ClickableSpan's default link styling.
        ssb.setSpan(new ForegroundColorSpan(colorPrimary), 12, 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(colorPrimary), 17, 21, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new UnderlineSpan(), 12, 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new UnderlineSpan(), 17, 21, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the links do nothing.
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementTextView.setText(ssb);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, and the view id picks the action.
        int id = v.getId();
        if (id == R.id.phone_register_btn_get_verify_code) {
            requestVerifyCode();
        } else if (id == R.id.phone_register_btn_submit) {
            submitRegistration();
        }
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        // Only the phone field is checked here. The required rule is listed before the format
        // rule, and a failure is reported as a short Toast through the MessageDisplay.
        AndroidNextInputs inputs = new AndroidNextInputs();
        InputsAccess access = new InputsAccess(this);
        inputs.on(access.findEditText(R.id.phone_register_edt_phone))
                .with(InputRules.phoneRequired(), InputRules.phoneFormat())
                .setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String msg) {
                        Toast.makeText(PhoneRegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
        // 验证手机号码是否符合要求
        if (inputs.test()) {
            // Reached only when every phone rule passes, so no request is sent for an empty or
            // badly formed number.
            KeyboardUtils.hideKeyboard(this);
            // 显示进度条
            progressDialog = new MyProgressDialog(this, R.style.custom_alert_dialog);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("正在获取验证码，请稍等...");
            progressDialog.show();
            // 获取填写的手机号码
            String phone = access.findEditText(R.id.phone_register_edt_phone).getValue();
            // HTTP请求参数
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            // The device id is sent with the phone number. The same key is sent again on
            // registration.
            params.put("deviceId", DeviceUtils.getDeviceId(this));
            // 请求发送验证码
            HttpClient.post(ApiUrls.sendVerifyCodeUrl(), null, params, new ResponseCallback<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse t) {
                    // On success the dialog is dismissed and codeSent is set before the countdown
                    // starts, so the submit button works while the timer runs.
                    ToastUtils.show(PhoneRegisterActivity.this, "成功获取验证码~");
                    // 隐藏进度框
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    codeSent = true;
                    startCountdown();
                }

                @Override
                public void onFailure(ApiError error) {
                    // On failure codeSent and the button are left as they were, so the user can
                    // ask for a code again straight away.
                    progressDialog.dismiss();
                    if (error != null) {
                        ToastUtils.show(getApplicationContext(), error.getErrorMessage());
                    }
                }
            });
        }
    }

    /**
     * 开始计时
     * 两分钟内不可重复验证码请求
     */
    private void startCountdown() {
        // 设置按钮不可用
        verifyCodeButton.setEnabled(false);
        // 取消上一次计时
        if (countDownTimer != null) {
            // Cancelling the old timer first stops two timers from writing competing labels to the
            // same button.
            countDownTimer.cancel();
        }
        // Runs 120,000 ms in total and ticks every 1,000 ms, which makes about 120 label updates.
        countDownTimer = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: with 119,500 ms left the label reads "重新获取(119s)".
                verifyCodeButton.setText("重新获取" + "(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // Re-enabling here is the only way the button becomes usable again after a
                // successful request.
                verifyCodeButton.setEnabled(true);
                verifyCodeButton.setText("重新获取");
            }
        };
        countDownTimer.start();
    }

    /**
     * 提交注册
     */
    private void submitRegistration() {
        // The keyboard is hidden first, even when one of the checks below stops the submit.
        KeyboardUtils.hideKeyboard(this);
        // The two local checks (code requested, then agreement ticked) run before any field
        // validation, so their toasts come first.
        if (!codeSent) {
            ToastUtils.show(this, "请先获取验证码~");
            return;
        }
        if (!agreementCheckBox.isChecked()) {
            ToastUtils.show(this, "请先勾选《我同意并愿意遵守卡卡韩语用户协议和隐私协议》");
            return;
        }
        // Fields are checked in the order phone, verification code, nickname, password, each with
        // its own rules from InputRules.
        AndroidNextInputs inputs = new AndroidNextInputs();
        InputsAccess access = new InputsAccess(this);
        inputs.on(access.findEditText(R.id.phone_register_edt_phone))
                .with(InputRules.phoneRequired(), InputRules.phoneFormat())
                .on(access.findEditText(R.id.phone_register_edt_verify_code))
                .with(InputRules.codeRequired(), InputRules.codeFormat())
                .on(access.findEditText(R.id.phone_register_edt_nickname))
                .with(InputRules.nicknameRequired(), InputRules.nicknameLength(), InputRules.nicknameFormat())
                .on(access.findEditText(R.id.phone_register_edt_pwd))
                .with(InputRules.passwordRequired(), InputRules.passwordFormat())
                .setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String msg) {
                        Toast.makeText(PhoneRegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
        // 验证号码、验证码、昵称、密码是否符合要求
        if (inputs.test()) {
            // 显示进度条
            final MyProgressDialog dialog = new MyProgressDialog(this, R.style.custom_alert_dialog);
            // This dialog is a final local, not the field, because only the registration callbacks
            // dismiss it.
            dialog.setCancelable(false);
            dialog.setMessage("正在注册，请稍等...");
            dialog.show();

            // 获取输入的信息
            String phone = access.findEditText(R.id.phone_register_edt_phone).getValue();
            String verifyCode = access.findEditText(R.id.phone_register_edt_verify_code).getValue();
            String nickname = access.findEditText(R.id.phone_register_edt_nickname).getValue();
            String password = access.findEditText(R.id.phone_register_edt_pwd).getValue();

            // HTTP请求参数
            Map<String, String> params = new HashMap<>();
            // The server receives phone, verifyCode, nickname, password and deviceId as form
            // parameters.
            params.put("phone", phone);
            params.put("verifyCode", verifyCode);
            params.put("nickname", nickname);
            params.put("password", password);
            params.put("deviceId", DeviceUtils.getDeviceId(this));

            // 请求注册
            HttpClient.post(ApiUrls.phoneRegisterUrl(), null, params, new ResponseCallback<MyUser>() {
                @Override
                public void onSuccess(MyUser user) {
                    // 保存用户
                    UserManager.getInstance().saveUser(user);
                    // 关闭进度条
                    dialog.dismiss();
                    // The order on success is: save the user, dismiss the dialog, toast, update
                    // the login state, track the login, then open the entrance screen.
                    ToastUtils.show(getApplicationContext(), "注册成功~");
                    // This runs after saveUser, and login tracking falls back to an empty id when
                    // the returned user is null.
                    AccountUtils.updateLoginState(PhoneRegisterActivity.this);
                    // 统计登录情况
                    ActivityTracker.trackLogin("phone", user != null ? user.getObjectId() : "");
                    // 返回到App入口
                    AccountEntranceActivity.start(PhoneRegisterActivity.this, 2);
                }

                @Override
                public void onFailure(ApiError error) {
                    // On failure codeSent stays true, so the user can correct the fields and
                    // submit again without a new code.
                    dialog.dismiss();
                    if (error != null) {
                        ToastUtils.show(getApplicationContext(), error.getErrorMessage());
                    }
                }
            });
        }
    }

    /**
     * 协议文字点击超链接
     */
    class AgreementSpan extends ClickableSpan {

        /**
         * This is the page opened through WebPageOpener when the span is tapped.
         */
        private String url;

        public AgreementSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // Opens the stored URL with this activity as the context.
            WebPageOpener.open(PhoneRegisterActivity.this, url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Because super is not called, ClickableSpan's default link colour and underline are
            // skipped, and the look comes from the ForegroundColorSpan and UnderlineSpan set on
            // the same range.
            ds.setUnderlineText(false);
        }
    }
}
