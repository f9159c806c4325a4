/*
 * Stand-in for com.lzy.okhttputils.callback.FileCallback of the HTTP helper library
 * com.lzy.okhttputils, which no registry serves: saves a response body as a file (the app
 * downloads its update apk with it).
 */
package com.lzy.okhttputils.callback;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/** Writes the body to destFileDir/destFileName (making the folder) and hands the File on. */
public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /**
     * The library's FileCallback uses destFileDir as given and reports download progress; this
     * stub does neither.
     */
    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        // "/sdcard" names the device's external storage, which is Environment's folder on this host.
        File dir = destFileDir.startsWith("/sdcard/")
                ? new File(Environment.getExternalStorageDirectory(), destFileDir.substring("/sdcard/".length()))
                : new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
        return file;
    }
}
