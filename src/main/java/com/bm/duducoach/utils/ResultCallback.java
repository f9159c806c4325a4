/*
 * OkHttpUtils callback that shows an optional LoadingDialog around a request, converts the
 * response body to the subclass's type argument T with Gson, and shows a toast on failure. T is
 * read by reflection when each instance is created, so it works only for subclasses declared with
 * a concrete type argument. A body whose status is "0" is not converted: its msg is saved under
 * SpUtil.ERRORMSG and null is returned to the caller.
 */
package com.bm.duducoach.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.bm.duducoach.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.request.BaseRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 这儿必须指定泛型，否则 服务器返回的字符串不知道转化成什么
 */
public abstract class ResultCallback<T> extends AbsCallback<T> {

    private LoadingDialog progressDialog = null;
    private Context context;
    /**
     * This initializer runs during construction and uses getClass() of the concrete subclass. For
     * example, new ResultCallback<List<String>>(ctx, dialog){...} sets type to List<String>.
     */
    private Type type = getSuperClassTypeParameter(getClass());

    /**
     * With no context and no dialog, nothing is shown before the request and onError shows no
     * toast.
     */
    public ResultCallback() {
    }

    public ResultCallback(Context context, LoadingDialog progressDialog) {
        this.progressDialog = progressDialog;
        this.context = context;
    }

    //必须先设置 真实类型， 服务器返回的字符串就可以 反射出来了
    private static Type getSuperClassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A raw superclass only prints a stack trace here, and the cast below then throws
        // ClassCastException, so subclasses must supply T.
        if (superclass instanceof Class) {
            try {
                throw new Exception("缺少实体");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // The first actual type argument is T, which Gson uses as the target type in
        // parseNetworkResponse.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);

        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onAfter(boolean isFromCache, T t, Call call, Response response, Exception e) {
        super.onAfter(isFromCache, t, call, response, e);

        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    //请求服务器失败
    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
        // Made without a context, there is no screen to tell.
        if (context == null) {
            return;
        }
        if (Block.isConnected(context)) {
            Toast.makeText(context, "接口请求失败,请稍后再试！", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "网络连接失败，请检查网络设置！", Toast.LENGTH_LONG).show();
        }
    }

    //解析服务器返回值
    @Override
    public T parseNetworkResponse(Response response) {
        T result = null;
        try {
            String resultValue = response.body().string();
            Log.e("OkHttpUtils", resultValue);
            if (Block.isEmpty(resultValue)) {
                Log.e("OkHttpUtils", "返回值空");
            } else {
                JSONObject json = new JSONObject(resultValue);
                String msg = json.optString("msg", "");
                String status = json.optString("status", "");
                // status is compared as a string. A missing status gives "", so such bodies are
                // still converted.
                if (status.equals("0"))//保存服务器返回的msg
                {
                    Log.e("OkHttpUtils", "status:" + status);
                    Log.e("OkHttpUtils", "msg:" + msg);
                    // Saves msg through SpUtil; result stays null, so callers receive null for
                    // status "0".
                    SpUtil.setString(context, SpUtil.ERRORMSG, msg);
                } else
                {
                    // Removes nulls before Gson conversion. For example,
                    // {"a":null,"b":[null,1,null]} becomes {"a":"","b":[1,null]} after the first
                    // two replacements and {"a":"","b":[1]} after the last.
                    resultValue = resultValue.replaceAll(":null", ":\"\"").replaceAll("\\[null,", "\\[").replaceAll("\\[null]", "\\[\\]").replaceAll(",null,", ",").replaceAll(",null\\]", "\\]");
                    Log.e("OkHttpUtils", resultValue);
                    Gson gson = new Gson();
                    // An empty body, an I/O error, invalid JSON or a Gson mismatch all leave
                    // result as null.
                    result = gson.fromJson(resultValue, type);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("OkHttpUtils", "网络IO流读取错误");
        }
        return result;
    }


}
