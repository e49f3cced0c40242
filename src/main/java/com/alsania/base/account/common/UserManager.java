/*
 * Holds one shared instance that stores a user through AccountManager under the application
 * context; setCurrentUser does the same as saveUser.
 */
package com.alsania.base.account.common;

import com.alsania.base.account.AccountManager;
import com.zenlazo.learn.common.base.AppKtxKt;

/**
 * The signed-in user after login or registration, stored through AccountManager.
 */
public class UserManager {
    private static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    public void saveUser(MyUser user) {
        AccountManager.saveUser(AppKtxKt.getAppContext(), user);
    }

    public void setCurrentUser(MyUser user) {
        saveUser(user);
    }
}
