/*
 * Runs email sign-up: the email, password and nickname fields are validated, then posted to the
 * email registration URL while a progress dialog is shown. On success the returned user is saved,
 * the login is tracked as "email", and a non-cancellable tip dialog is shown whose only button
 * opens the account entrance screen. On failure the dialog is dismissed and the server's message
 * is shown as a toast.
 */
package com.alsania.base.account.register;

import android.content.DialogInterface;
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
import com.alsania.base.BaseActivity;
import com.alsania.base.R;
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

/**
 * 邮箱注册.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the toolbar and the submit button are wired here, and the fields are read again on
        // each submit.
        setContentView(R.layout.activity_register);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The soft keyboard is hidden whenever the screen is paused.
        KeyboardUtils.hideKeyboard(this);
    }

    private void initViews() {
        initToolbar();
        initRegisterButton();
    }

    /**
     * 提交注册按钮
     */
    private void initRegisterButton() {
        // The submit button shares the activity's onClick, which dispatches on the view id.
        ColorButton colorButton = (ColorButton) findViewById(R.id.register_btn_register);
        colorButton.setOnClickListener(this);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.register_toolbar_title);
        toolbar.setTitle(getString(R.string.register));
        // The back arrow finishes the screen without any further confirmation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the register button is handled, and clicks from any other view are ignored.
        if (view.getId() == R.id.register_btn_register) {
            submitRegistration();
        }
    }

    /**
     * 提交注册
     */
    private void submitRegistration() {
        // Checks run in the order email, password, nickname. The email format comes from the
        // library's StaticScheme.Email, not InputRules, and the first failing rule is shown as a
        // Toast.
        AndroidNextInputs inputs = new AndroidNextInputs();
        InputsAccess access = new InputsAccess(this);
        inputs.on(access.findEditText(R.id.register_edt_email))
                .with(InputRules.emailRequired(), StaticScheme.Email())
                .on(access.findEditText(R.id.register_edt_pwd))
                .with(InputRules.passwordRequired(), InputRules.passwordFormat())
                .on(access.findEditText(R.id.register_edt_nickname))
                .with(InputRules.nicknameRequired(), InputRules.nicknameLength(), InputRules.nicknameFormat())
                .setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String msg) {
                        Toast.makeText(RegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
        if (inputs.test()) {
            // Reached only after all rules pass, so the request is never sent with fields that
            // failed validation.
            KeyboardUtils.hideKeyboard(this);
            // This uses MyProgressDialog's one-argument constructor, without the
            // custom_alert_dialog style used on the phone screen.
            final MyProgressDialog progressDialog = new MyProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.register_submitting));
            progressDialog.show();

            String email = access.findEditText(R.id.register_edt_email).getValue();
            String password = access.findEditText(R.id.register_edt_pwd).getValue();
            String nickname = access.findEditText(R.id.register_edt_nickname).getValue();
            Map<String, String> params = new HashMap<>();
            // The email is sent twice, as both "username" and "email", and loginType is fixed to
            // "email".
            params.put("username", email);
            params.put("email", email);
            params.put("password", password);
            params.put("nickname", nickname);
            params.put("loginType", "email");
            params.put("deviceId", DeviceUtils.getDeviceId(this));

            HttpClient.post(ApiUrls.emailRegisterUrl(), null, params, new ResponseCallback<MyUser>() {
                @Override
                public void onSuccess(MyUser user) {
                    // 保存用户
                    UserManager.getInstance().saveUser(user);
                    // The dialog is dismissed after the user is saved, and the entrance screen is
                    // not opened yet; that waits for the tip dialog.
                    progressDialog.dismiss();
                    // 统计登录情况
                    ActivityTracker.trackLogin("email", user != null ? user.getObjectId() : "");
                    // 显示提示对话框
                    showTipDialog();
                }

                @Override
                public void onFailure(ApiError error) {
                    progressDialog.dismiss();
                    // The server's error message is shown, and the form keeps its values so it can
                    // be resubmitted.
                    ToastUtils.show(RegisterActivity.this, error.getErrorMessage());
                }
            });
        }
    }

    /**
     * 显示注册成功提示对话框
     */
    private void showTipDialog() {
        // Cancellable is false, so back or an outside tap cannot close it. The positive button is
        // the only way to move on.
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setCancelable(false)
                .setMessage(getString(R.string.tips_register_email))
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the entrance screen with the same argument 2 used after phone
                        // sign-up.
                        AccountEntranceActivity.start(RegisterActivity.this, 2);
                    }
                }).show();
    }
}
