/*
 * Stand-in for com.lzy.okhttputils.request.BaseRequest of the HTTP helper library
 * com.lzy.okhttputils, which no registry serves: the tag, the string params and execute that the
 * app calls. The call itself runs on okhttp3.
 */
package com.lzy.okhttputils.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request being built: url, tag and params in the order they were added. {@link #execute}
 * sends it on OkHttp's dispatcher threads and reports back on the main thread.
 *
 * @param <R> the concrete request type, so that the setters chain
 */
public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected Object tag;
    /** Form fields of a POST, in the order they were added; a GET sends none (the app adds none to it). */
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public BaseRequest(String url) {
        this.url = url;
    }

    /** Becomes the OkHttp request's tag. */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Adds a string param; a null value is sent as an empty string. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value == null ? "" : value);
        return (R) this;
    }

    /** The OkHttp request for this url, tag and params. */
    protected abstract Request generateRequest();

    /**
     * Sends the request. {@code onBefore} runs at once on the calling (main) thread; the body is
     * parsed with {@code parseNetworkResponse} on OkHttp's thread; then {@code onResponse} and
     * {@code onAfter} run on the main thread. A failed call, a status outside 2xx or a parse that
     * throws gives {@code onError} and then {@code onAfter} on the main thread instead.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        callback.onBefore(this);
        Call call = OkHttpUtils.getOkHttpClient().newCall(generateRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(mainHandler, callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        postError(mainHandler, callback, call, response,
                                new IOException("HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    T result = callback.parseNetworkResponse(response);
                    postResponse(mainHandler, callback, result, call, response);
                } catch (Exception e) {
                    postError(mainHandler, callback, call, response, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void postResponse(Handler mainHandler, final AbsCallback<T> callback, final T result,
                                         final Call call, final Response response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(false, result, call.request(), response);
                callback.onAfter(false, result, call, response, null);
            }
        });
    }

    private static <T> void postError(Handler mainHandler, final AbsCallback<T> callback, final Call call,
                                      final Response response, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(false, call, response, e);
                callback.onAfter(false, null, call, response, e);
            }
        });
    }
}
