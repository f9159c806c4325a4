/*
 * Stand-in for com.lzy.okhttputils.callback.AbsCallback of the HTTP helper library
 * com.lzy.okhttputils, which no registry serves: the steps BaseRequest.execute calls, in the form
 * the app's ResultCallback and the update download override them.
 */
package com.lzy.okhttputils.callback;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What a request reports. Order: onBefore (main thread, before the call is sent);
 * parseNetworkResponse (OkHttp's thread); then onResponse and onAfter (main thread), or on a
 * failure onError and onAfter (main thread). isFromCache is always false: nothing is cached.
 */
public abstract class AbsCallback<T> {

    /** Runs on the calling thread just before the call is sent. */
    public void onBefore(BaseRequest request) {
    }

    /** Turns a 2xx response into the result; runs on OkHttp's thread. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** The parsed result, on the main thread. */
    public abstract void onResponse(boolean isFromCache, T t, Request request, Response response);

    /** The call failed (no answer, a status outside 2xx, or parsing threw); on the main thread. */
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
    }

    /** Last step either way, on the main thread; t is null and e set after an error. */
    public void onAfter(boolean isFromCache, T t, Call call, Response response, Exception e) {
    }
}
