package com.bm.duducoach.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.bm.duducoach.dialog.AlertDialog;
import com.bm.duducoach.dialog.LoadingDialog;

import java.util.ArrayList;

/**
 * 所有页面的基类: 加载框、查找控件、提示、权限申请和几个常用跳转
 */
public class NfmomoAc extends Activity {

    /**
     * Answers to permission requests carry this code, and onRequestPermissionsResult ignores every
     * other code. A subclass that asks for permissions on its own must use a different value.
     */
    private static final int REQUEST_PERMISSION = 100;

    /**
     * Made in onCreate and handed to every ResultCallback, which shows it before a request and
     * hides it after.
     */
    protected LoadingDialog loading;

    /**
     * The behavior waiting for the answer to the last permission request; null when none waits.
     */
    private Behavior waiting;

    /**
     * 权限都已授予后要做的事
     */
    public interface Behavior {
        void behavior();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses call super.onCreate first, so loading already exists when they build a
        // ResultCallback in their own onCreate.
        loading = new LoadingDialog(this);
    }

    /**
     * findViewById without a cast at the call site.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T fvb(int id) {
        // The cast is unchecked. Asking for the wrong view type fails with ClassCastException at
        // the caller's assignment, not here.
        return (T) findViewById(id);
    }

    protected void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 提示框, 确定只关闭提示框
     */
    protected void dialogMsg(Context context, String text) {
        new AlertDialog.Builder(context)
                .setContent(text)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * 提示框, 确定同时关闭当前页面
     */
    protected void dialogFinish(Context context, String text) {
        new AlertDialog.Builder(context)
                .setContent(text)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Besides the dialog, finish closes the screen that showed it.
                        finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * Runs the behavior at once when every permission is granted (always below API 23, where
     * they are granted at install). Otherwise asks for the missing ones and runs it from
     * onRequestPermissionsResult only if all of them were granted.
     */
    protected void setPermisssion(String[] permissions, Behavior behavior) {
        // checkSelfPermission and requestPermissions exist on Activity only from API 23, so this
        // branch must come before them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            behavior.behavior();
            return;
        }
        // Only the permissions not yet granted are asked for, so granted ones never prompt again.
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            behavior.behavior();
        } else {
            // Only one behavior can wait. A second request before the first is answered replaces
            // it, and the first never runs.
            waiting = behavior;
            requestPermissions(missing.toArray(new String[missing.size()]), REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        // The slot is cleared before the behavior runs, so a behavior that asks again starts fresh
        // and a repeated answer runs nothing.
        Behavior behavior = waiting;
        waiting = null;
        // An empty result means the request was interrupted, which counts as not granted.
        boolean all = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                all = false;
            }
        }
        // waiting is a plain field. An answer reaching a recreated activity finds it null and runs
        // nothing.
        if (all && behavior != null) {
            behavior.behavior();
        }
    }

    /**
     * 拨打电话
     */
    protected void callPhone(final String phone) {
        setPermisssion(new String[]{Manifest.permission.CALL_PHONE}, new Behavior() {
            @Override
            public void behavior() {
                // ACTION_CALL dials at once with no dialer step, which is why CALL_PHONE is
                // needed.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            }
        });
    }

    /**
     * 打开地图页面, 需要定位权限
     */
    protected void jump2Map(final Intent intent) {
        setPermisssion(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, new Behavior() {
            @Override
            public void behavior() {
                startActivity(intent);
            }
        });
    }

    /**
     * 拍照. The camera writes the photo to the public DCIM folder, which the screen then reads
     * back to compress it, so storage is asked for along with the camera.
     */
    protected void jump2Camera4Pic(final Intent intent, final int requestCode) {
        setPermisssion(new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new Behavior() {
            @Override
            public void behavior() {
                startActivityForResult(intent, requestCode);
            }
        });
    }

    /**
     * 从相册选择图片. The picked image is read from its file path, hence the storage permission.
     */
    protected void jump2Photograh4Pic(final int requestCode) {
        setPermisssion(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new Behavior() {
            @Override
            public void behavior() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, requestCode);
            }
        });
    }
}
