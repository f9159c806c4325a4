/*
 * Settings screen: each row opens another screen, and the cache row clears the image cache. init
 * looks up the title bar and seven rows, then initClick attaches one listener per row. The help,
 * terms and about rows all open TextActivity and differ only in the "tag" extra ("5", "6" and
 * "7"). Hotline, version and personal info open their own activities with no extras.
 */
package com.bm.duducoach.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.activity.mainmodule.TextActivity;
import com.bm.duducoach.application.NfmomoApp;

/**
 * 系统设置: help, terms and about pages, the hotline, the version check, the personal info
 * change, and clearing the image cache.
 */
public class SettingActivity extends NfmomoAc {
    private TextView title;
    private ImageView back;
    /**
     * All seven views must be found before initClick runs, since it calls setOnClickListener on
     * each; a missing id would leave a field null and throw there.
     */
    private TextView help, terms, about, hotline, version, changeInfo, clearCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        init();
    }

    private void init() {
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        help = fvb(R.id.setting_help);
        terms = fvb(R.id.setting_terms);
        about = fvb(R.id.setting_about);
        hotline = fvb(R.id.setting_hotline);
        version = fvb(R.id.setting_version);
        changeInfo = fvb(R.id.setting_change_info);
        clearCache = fvb(R.id.setting_clear_cache);
        title.setText("系统设置");
        initClick();
    }

    private void initClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 使用帮助
                Intent i = new Intent(SettingActivity.this, TextActivity.class);
                // The tag string is the only difference between the help, terms and about intents.
                i.putExtra("tag", "5");
                startActivity(i);
            }
        });
        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 使用条款
                Intent i = new Intent(SettingActivity.this, TextActivity.class);
                i.putExtra("tag", "6");
                startActivity(i);
            }
        });
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关于我们
                Intent i = new Intent(SettingActivity.this, TextActivity.class);
                i.putExtra("tag", "7");
                startActivity(i);
            }
        });
        hotline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 客服热线
                Intent i = new Intent(SettingActivity.this, HotlineActivity.class);
                startActivity(i);
            }
        });
        version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 版本
                Intent i = new Intent(SettingActivity.this, UpdateActivity.class);
                startActivity(i);
            }
        });
        changeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 修改个人信息
                Intent i = new Intent(SettingActivity.this, ChangePersonalInfoActivity.class);
                startActivity(i);
            }
        });
        clearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清除缓存: Glide clears its disk cache on the calling thread, so off the main thread
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ((NfmomoApp) getApplication()).clearGlideCache();
                        // A toast must be shown from the UI thread, so the message is posted back
                        // and appears only after clearGlideCache returns. If the clear throws, the
                        // thread ends and no toast is shown.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toast(SettingActivity.this, "清除缓存成功");
                            }
                        });
                    }
                }).start();
            }
        });
    }
}
