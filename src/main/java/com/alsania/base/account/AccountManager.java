package com.alsania.base.account;

import android.content.Context;

import com.alsania.base.account.common.MyUser;
import com.google.gson.Gson;

/**
 * The signed-in user, kept as JSON in the account preferences.
 */
public class AccountManager {
    private static final String FILE = "shared_file_account";
    private static final String KEY_USER = "key_current_user";

    public static MyUser getCurrentUser(Context context) {
        String json = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, MyUser.class);
    }

    /** Stores user as the signed-in user (a server reply that carries the whole user). */
    public static void saveUser(Context context, MyUser user) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public static boolean isLoggedIn(Context context) {
        return getCurrentUser(context) != null;
    }
}
