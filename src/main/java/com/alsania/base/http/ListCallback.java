package com.alsania.base.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Result of a request whose reply is a list of T, delivered on the main thread. A failure goes to
 * onFailure, which passes it on to onError unless overridden.
 */
public abstract class ListCallback<T> {

    public abstract void onSuccess(List<T> results);

    public void onFailure(ApiError error) {
        onError(error);
    }

    public void onError(ApiError error) {
    }

    Type getItemType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
