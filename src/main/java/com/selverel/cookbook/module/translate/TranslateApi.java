/*
 * Fetches a translation from the server as an RxJava Observable that emits one
 * TextTranslateEntity. The text and the source and target language codes become the query
 * parameters q, from and to of one GET request. A success emits the entity and completes, and a
 * failure ends the stream with the ApiError.
 */
package com.selverel.cookbook.module.translate;

import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ResponseCallback;
import com.alsania.base.http.ApiError;
import com.selverel.cookbook.module.api.ApiUrls;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Translates text between Chinese and Korean (or from a detected language) on the app's server.
 */
public class TranslateApi {

    public static Observable<TextTranslateEntity> translate(final String text, final String from, final String to) {
        // Observable.create defers the work, so no request is made until something subscribes, and
        // each subscription sends its own GET request.
        return Observable.create(new Observable.OnSubscribe<TextTranslateEntity>() {
            @Override
            public void call(final Subscriber<? super TextTranslateEntity> subscriber) {
                Map<String, String> params = new HashMap<>();
                params.put("q", text);
                params.put("from", from);
                params.put("to", to);
                HttpClient.get(ApiUrls.TRANSLATE, null, params, new ResponseCallback<TextTranslateEntity>() {
                    @Override
                    public void onSuccess(TextTranslateEntity entity) {
                        subscriber.onNext(entity);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        // ApiError goes straight to onError, so it must be a Throwable. No value
                        // is emitted before the error.
                        subscriber.onError(error);
                    }
                });
            }
        });
    }
}
