/*
 * Builds a two-item list dialog on the given activity and starts the chosen reset screen from that
 * same activity.
 */
package com.alsania.base.account.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.alsania.base.account.pwd.EmailPwdResetActivity;
import com.alsania.base.account.pwd.PhonePwdResetActivity;

/**
 * Asks how to reset a forgotten password (by phone or by e-mail) and opens that screen.
 */
public class ForgotPasswordHelper {
    private final Activity activity;

    public ForgotPasswordHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The dialog is built and shown on each call, so a helper can be reused.
     */
    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("找回密码")
                .setItems(new String[]{"通过手机号找回", "通过邮箱找回"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped item: 0 (the first, phone item) opens
                        // the phone reset screen, and any other index, here only 1, opens the
                        // e-mail one.
                        activity.startActivity(new Intent(activity,
                                which == 0 ? PhonePwdResetActivity.class : EmailPwdResetActivity.class));
                    }
                })
                .show();
    }
}
