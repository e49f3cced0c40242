package com.alsania.base.account;

import android.app.Activity;
import android.content.Context;

import com.alsania.base.account.info.PhoneActivity;
import com.alsania.base.account.login.LoginActivity;

import com.alsania.base.account.common.AccountCallbacks;
import com.alsania.base.account.common.ApiUrls;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ResponseCallback;
import com.google.gson.Gson;
import com.zenlazo.learn.common.base.AppKtxKt;

import java.util.HashMap;
import java.util.Map;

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

    /** VIP as the server keeps it on the user (vipState 2); nobody signed in is no VIP. */
    public static boolean isVip(Context context) {
        MyUser user = getCurrentUser(context);
        return user != null && user.getVipState() == 2;
    }

    /** A lifetime membership on the signed-in user; nobody signed in has none. */
    public static boolean isLifetimeVip() {
        MyUser user = getCurrentUser(AppKtxKt.getAppContext());
        return user != null && user.isPermanentVip();
    }

    public static void login(Activity activity) {
        LoginActivity.start(activity);
    }

    /** The signed-in user's account page (its phone binding); nobody signed in is sent to sign in. */
    public static void openUserInfo(Activity activity) {
        if (isLoggedIn(activity)) {
            PhoneActivity.start(activity);
        } else {
            login(activity);
        }
    }

    /**
     * Fetches the signed-in user anew from the server (points, VIP, ...), stores it and hands it to
     * callback (which may be null). Nothing is asked when nobody is signed in.
     */
    public static void refreshUser(final Context context, final AccountCallbacks.AccountCallback callback) {
        MyUser user = getCurrentUser(context);
        if (user == null) {
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + user.getSessionToken());
        HttpClient.get(ApiUrls.userUrl() + user.getObjectId(), headers, null, new ResponseCallback<MyUser>() {
            @Override
            public void onSuccess(MyUser fresh) {
                saveUser(context, fresh);
                if (callback != null) {
                    callback.onSuccess(fresh);
                }
            }

            @Override
            public void onFailure(ApiError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    public static void getUser(Context context, AccountCallbacks.AccountCallback callback) {
        refreshUser(context, callback);
    }
}
