/*
 * Feeds ResultCallback hand-made HTTP answers and calls its parseNetworkResponse directly, with no
 * network, to check how JSON nulls are treated when read into beans.
 */
package com.bm.duducoach.utils;

import static org.junit.Assert.*;

import com.bm.duducoach.AppTest;
import com.bm.duducoach.bean.MainBean;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** ResultCallback's reading of the server's answers. */
public class ResultCallbackTest extends AppTest {

    private static Response answer(String json) {
        // Response.Builder needs a request, protocol, code and message; the URL is never
        // contacted.
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), json)).build();
    }

    private <T> T parse(ResultCallback<T> callback, String json) {
        return callback.parseNetworkResponse(answer(json));
    }

    @Test
    public void nullsBecomeEmptyTextAndLeaveArrays() {
        // onResponse is empty because parsing is called directly and nothing is delivered.
        ResultCallback<MainBean> banners = new ResultCallback<MainBean>(app, null) {
            @Override
            public void onResponse(boolean c, MainBean b, Request q, Response r) {
            }
        };
        MainBean bean = parse(banners, "{\"status\":\"1\",\"msg\":null,\"data\":[null,{\"title\":\"a\",\"url\":null},"
                + "null,{\"title\":\"b\",\"url\":\"u\"},null]}");
        assertEquals("", bean.getMsg());
        // The three null entries are dropped, so 5 entries give 2 beans, and a null url becomes
        // "".
        assertEquals(2, bean.getData().size());
        assertEquals("", bean.getData().get(0).getUrl());
        assertEquals("b", bean.getData().get(1).getTitle());
        // An array holding only null becomes an empty list, not null.
        assertTrue(parse(banners, "{\"status\":\"1\",\"msg\":\"\",\"data\":[null]}").getData().isEmpty());
    }
}
