package com.alsania.base.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result of a request whose reply is one object of type T, delivered on the main thread. A failure
 * goes to onFailure, which passes it on to onError unless overridden.
 */
public abstract class ResponseCallback<T> {

    public abstract void onSuccess(T response);

    public void onFailure(ApiError error) {
        onError(error);
    }

    public void onError(ApiError error) {
    }

    Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
