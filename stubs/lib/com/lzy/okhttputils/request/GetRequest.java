/*
 * Stand-in for com.lzy.okhttputils.request.GetRequest of the HTTP helper library
 * com.lzy.okhttputils, which no registry serves: a GET (the app downloads its update with it).
 */
package com.lzy.okhttputils.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    /** GET of the url with the params added to its query string. */
    @Override
    protected Request generateRequest() {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            httpUrl.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(httpUrl.build()).tag(tag).get().build();
    }
}
