/*
 * Reuses the PhoneActivity screen, but its closeActivity opens the invite-code screen before
 * running the parent close.
 */
package com.selverel.cookbook.module.mine.invite;

import android.app.Activity;
import android.content.Intent;

import com.alsania.base.account.info.PhoneActivity;

/**
 * 过度一次手机号验证
 */

public class InvitePhoneActivity extends PhoneActivity {


    public static void start2(Activity activity) {
        Intent intent = new Intent(activity, InvitePhoneActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void closeActivity() {
        // Started before super.closeActivity, so the user lands on the invite-code screen.
        InviteCodeActivity.start(this);
        super.closeActivity();
    }
}
