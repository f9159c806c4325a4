/*
 * Stand-in for the HTTP helper library com.lzy.okhttputils, which no registry serves: only the
 * entry points this app calls (init, post, get). The real work is handed to okhttp3.
 */
package com.lzy.okhttputils;

import android.content.Context;

import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Entry point: one shared OkHttp client, made by {@link #init(Context)} (the application calls it
 * in onCreate), and the two kinds of request the app builds.
 */
public class OkHttpUtils {

    private static OkHttpClient client;

    /** Makes the shared client. */
    public static void init(Context context) {
        client = new OkHttpClient();
    }

    /** The shared client that requests run on. */
    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    /** A form POST to the url; multipart once a file is among its params. */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** A GET of the url alone; params added to it are not sent (the app adds none). */
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
