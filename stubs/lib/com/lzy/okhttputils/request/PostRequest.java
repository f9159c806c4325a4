/*
 * Stand-in for com.lzy.okhttputils.request.PostRequest of the HTTP helper library
 * com.lzy.okhttputils, which no registry serves: a form POST, multipart once a file is among the
 * params (the app uploads photos with params(String, File)).
 */
package com.lzy.okhttputils.request;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {

    private static final MediaType FILE_TYPE = MediaType.get("application/octet-stream");

    private final LinkedHashMap<String, File> fileParams = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    /** Adds a file param: the body becomes multipart/form-data, the file sent under its own name. */
    public PostRequest params(String key, File file) {
        fileParams.put(key, file);
        return this;
    }

    @Override
    protected Request generateRequest() {
        RequestBody body;
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : fileParams.entrySet()) {
                File file = e.getValue();
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(FILE_TYPE, file));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(url).tag(tag).post(body).build();
    }
}
