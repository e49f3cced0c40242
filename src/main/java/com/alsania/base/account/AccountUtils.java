package com.alsania.base.account;

import android.app.Activity;
import android.content.Context;

/**
 * Steps of the account flow after the server has answered.
 */
public class AccountUtils {

    /** The account screen that signed the user in answers RESULT_OK to the screen that opened it. */
    public static void onLoginSuccess(Activity activity) {
        activity.setResult(Activity.RESULT_OK);
    }

    /** After a registration, which signs the user in. */
    public static void updateLoginState(Activity activity) {
        onLoginSuccess(activity);
    }

    /** After a password reset: the account the login form remembered is forgotten. */
    public static void clearAccount(Context context) {
        context.getSharedPreferences("shared_file_account_input", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
