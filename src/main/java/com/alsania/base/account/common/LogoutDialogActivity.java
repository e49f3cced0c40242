package com.alsania.base.account.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alsania.base.AppResources;
import com.alsania.base.BaseActivity;

/**
 * Tells the user they were signed out (the message comes under "intent_key_msg"); its button
 * closes it through closeDialog, which the app decides.
 */
public class LogoutDialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.activity_logout_dialog);
        ((TextView) findViewById(AppResources.Id.logout_dialog_txt_msg)).setText(getIntent().getStringExtra("intent_key_msg"));
        findViewById(AppResources.Id.logout_dialog_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
                finish();
            }
        });
    }

    protected void closeDialog() {
    }
}
