/*
 * Shows the account entrance screen, whose two buttons open the login screen and the phone
 * registration screen. The static start method brings this screen back to the front of the task.
 */
package com.alsania.base.account.entrance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alsania.base.AppResources;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.login.LoginActivity;
import com.alsania.base.account.register.PhoneRegisterActivity;

/**
 * The account entrance: sign in or register. The account screens return here when done (the
 * screens above it are cleared).
 */
public class AccountEntranceActivity extends BaseActivity {

    public static void start(Activity activity, int page) {
        Intent intent = new Intent(activity, AccountEntranceActivity.class);
        intent.putExtra("intent_key_page", page);
        // CLEAR_TOP finishes every activity above an existing entrance in the task. SINGLE_TOP
        // then hands the intent to that instance through onNewIntent rather than creating a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or both lookups return null and setting the
        // listeners fails.
        setContentView(AppResources.Layout.activity_account_entrance);
        findViewById(AppResources.Id.account_entrance_btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AccountEntranceActivity.this, LoginActivity.class));
            }
        });
        findViewById(AppResources.Id.account_entrance_btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AccountEntranceActivity.this, PhoneRegisterActivity.class));
            }
        });
    }
}
