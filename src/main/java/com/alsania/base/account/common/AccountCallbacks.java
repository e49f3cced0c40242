package com.alsania.base.account.common;

import com.alsania.base.http.ApiError;

/**
 * Callbacks of the account calls.
 */
public class AccountCallbacks {

    /**
     * The user the server returned, delivered on the main thread. A failure goes to onFailure,
     * which passes it on to onError unless overridden.
     */
    public abstract static class AccountCallback {

        public abstract void onSuccess(MyUser user);

        public void onFailure(ApiError error) {
            onError(error);
        }

        public void onError(ApiError error) {
        }
    }
}
