/*
 * Builds OkHttp requests from a URL, headers, and either a JSON body or query parameters, sends
 * them, and turns replies into typed objects with Gson. The callback methods enqueue
 * asynchronously and post each result or failure to the main thread. requestList instead returns
 * an Observable that runs the call on an io thread when subscribed. Callbacks supply their target
 * type from their subclass's generic argument, and parse turns error replies into ApiError for
 * both paths.
 */
package com.alsania.base.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * JSON requests to the app's REST server. A reply of 2xx carries the object (a list comes as an
 * array or under "results"); any other carries {"code", "error"}, handed on as an ApiError.
 */
public class HttpClient {
    /**
     * One client is shared so that OkHttp pools connections and threads across all requests.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Results are posted through this handler so that callbacks run on the main thread and can
     * touch views.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    /** POST of params as JSON; GET when there are none. */
    public static <T> void request(String url, Map<String, String> headers, Map<String, String> params, ResponseCallback<T> callback) {
        // The params reference decides the method: null sends a GET with no query, and any map,
        // even an empty one, is POSTed as JSON.
        enqueue(build(url, headers, params, params != null), callback.getType(), callback);
    }

    public static <T> void request(String url, Map<String, String> headers, Map<String, String> params, ListCallback<T> callback) {
        enqueue(build(url, headers, params, params != null), callback);
    }

    /** POST of body: a Map, an entity or a JSON string. */
    public static <T> void post(String url, Map<String, String> headers, Object body, ResponseCallback<T> callback) {
        // POST is always used here, and a null body is sent as {}.
        enqueue(build(url, headers, body, true), callback.getType(), callback);
    }

    public static <T> void get(String url, Map<String, String> headers, Map<String, String> params, ResponseCallback<T> callback) {
        // Always a GET; params become query parameters.
        enqueue(build(url, headers, params, false), callback.getType(), callback);
    }

    public static <T> void get(String url, Map<String, String> headers, Map<String, String> params, ListCallback<T> callback) {
        enqueue(build(url, headers, params, false), callback);
    }

    /** The list at url, fetched on an io thread when subscribed. */
    public <T> Observable<List<T>> requestList(final String url, final Map<String, String> headers,
                                              final Map<String, String> params, final Class<T> type) {
        return Observable.fromCallable(() -> {
            try (Response response = client.newCall(build(url, headers, params, params != null)).execute()) {
                // T is erased, so List<type> is built at run time; for example, type User gives
                // List<User>. Errors from build or parse become the Observable's error.
                return HttpClient.<List<T>>parse(response, TypeToken.getParameterized(List.class, type).getType(), true);
            }
        }).subscribeOn(Schedulers.io());
    }

    private static Request build(String url, Map<String, String> headers, Object body, boolean post) {
        Request.Builder builder = new Request.Builder();
        if (post) {
            // A String body is sent as-is as the JSON text, null becomes {}, and anything else is
            // serialized by Gson.
            String json = body instanceof String ? (String) body : gson.toJson(body == null ? new JsonObject() : body);
            builder.url(url).post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")));
        } else {
            // HttpUrl.get throws on a malformed URL. For the callback methods this happens on the
            // caller's thread, before anything is enqueued.
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            // Only a Map adds query parameters. Each key and value goes through String.valueOf, so
            // a null value is sent as "null".
            if (body instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) body).entrySet()) {
                    urlBuilder.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
            builder.url(urlBuilder.build());
        }
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // header replaces any earlier value with the same name, so later map entries
                // cannot add duplicates.
                builder.header(e.getKey(), e.getValue());
            }
        }
        return builder.build();
    }

    private static <T> T parse(Response response, Type type, boolean list) throws ApiError, IOException {
        // The body can be read only once, so the whole text is taken here and used for both the
        // error and the success path.
        String text = response.body() == null ? "" : response.body().string();
        // An empty body gives null. Text that Gson cannot parse throws, and run reports that as
        // ApiError -1.
        JsonElement json = text.isEmpty() ? null : JsonParser.parseString(text);
        if (!response.isSuccessful()) {
            JsonObject error = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            // Server fields win over the HTTP status. For example, a 404 with
            // {"code":101,"error":"..."} gives code 101, while a 500 with an empty body gives code
            // 500 and the status message.
            throw new ApiError(error.has("code") ? error.get("code").getAsInt() : response.code(),
                    error.has("error") ? error.get("error").getAsString() : response.message());
        }
        // A Void type or an empty successful body hands null to onSuccess.
        if (type == Void.class || json == null) {
            return null;
        }
        // Only list requests unwrap "results", so {"results":[...]} yields the array and a bare
        // array is parsed directly.
        if (list && json.isJsonObject() && json.getAsJsonObject().has("results")) {
            json = json.getAsJsonObject().get("results");
        }
        return gson.fromJson(json, type);
    }

    private static <T> void enqueue(final Request request, final Type type, final ResponseCallback<T> callback) {
        run(request, type, false, new Delivery<T>() {
            public void success(T value) { callback.onSuccess(value); }
            public void failure(ApiError error) { callback.onFailure(error); }
        });
    }

    private static <T> void enqueue(final Request request, final ListCallback<T> callback) {
        // The element type from the callback is wrapped as List<item>, with list set to true so
        // "results" is unwrapped.
        run(request, TypeToken.getParameterized(List.class, callback.getItemType()).getType(), true, new Delivery<List<T>>() {
            public void success(List<T> value) { callback.onSuccess(value); }
            public void failure(ApiError error) { callback.onFailure(error); }
        });
    }

    /**
     * Lets one run method serve both callback kinds by adapting onSuccess and onFailure.
     */
    private interface Delivery<T> {
        void success(T value);

        void failure(ApiError error);
    }

    private static <T> void run(final Request request, final Type type, final boolean list, final Delivery<T> delivery) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // A network failure is reported as code -1 with the IOException's message, which
                // may be null.
                mainHandler.post(() -> delivery.failure(new ApiError(-1, e.getMessage())));
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                try {
                    // parse runs on OkHttp's background thread; only the delivery is posted to the
                    // main thread.
                    final T value = parse(response, type, list);
                    mainHandler.post(() -> delivery.success(value));
                } catch (ApiError e) {
                    mainHandler.post(() -> delivery.failure(e));
                } catch (Exception e) {
                    // Any other exception, for example a JSON type mismatch, is reported as code
                    // -1.
                    mainHandler.post(() -> delivery.failure(new ApiError(-1, e.getMessage())));
                } finally {
                    // The response is closed in every case, including after parse has thrown.
                    response.close();
                }
            }
        });
    }
}
