/*
 * Confirmation screen whose every exit reports success. The toolbar's back arrow, the confirm
 * button and the hardware back key all call `finishWithSuccess`, which sets RESULT_OK before
 * finishing.
 */
package com.alsania.base.account.pwd;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;

import com.alsania.base.AppResources;
import com.alsania.base.BaseActivity;

public class PwdForgotSuccActivity extends BaseActivity {

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(AppResources.Id.pwd_forgot_succ_toolbar_title);
        toolbar.setTitle(AppResources.Str.send_email_pwd);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSuccess();
            }
        });
        findViewById(AppResources.Id.pwd_forgot_succ_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSuccess();
            }
        });
    }

    /**
     * Setting the result before `finish()` makes sure the caller receives RESULT_OK.
     */
    private void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.activity_pwd_forgot_succ);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so default handling cannot finish without a
        // result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithSuccess();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
