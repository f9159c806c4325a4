/*
 * Stand-in for com.lzy.okhttputils.request.GetRequest of the HTTP helper library
 * com.lzy.okhttputils, which no registry serves: a GET (the app downloads its update with it).
 */
package com.lzy.okhttputils.request;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    /** GET of the url. */
    @Override
    protected Request generateRequest() {
        // Params are left off the url here, unlike the library's GetRequest, which appends them as
        // a query.
        return new Request.Builder().url(url).tag(tag).get().build();
    }
}
