/*
 * Shows a web page in a WebView under the shared title bar. The caller passes the title as the
 * "name" extra and the address as the "id" extra, and init loads that address straight away with
 * JavaScript enabled.
 */
package com.bm.duducoach.activity.mainmodule;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.bean.WebBean;
import com.bm.duducoach.databinding.ActivityWebBinding;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

public class WebActivity extends NfmomoAc {
    private ActivityWebBinding binding;
    private String name;
    private String id;
    private TextView tv_top_title;
    private ImageView iv_nfmomo_leftbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        init();
    }

    private void init() {
        // The intent must carry extras holding "name" and "id"; without extras getExtras() returns
        // null and this line throws.
        name = getIntent().getExtras().getString("name");
        id = getIntent().getExtras().getString("id");
        initFvb();
        initClick();
        tv_top_title.setText(name);
        // JavaScript is turned on before loadUrl so that it applies to the page being loaded.
        binding.web.getSettings().setJavaScriptEnabled(true);

        binding.web.loadUrl(id);

        // The gb2312 setting is used only for pages that do not declare their own character set.
        binding.web.getSettings().setDefaultTextEncodingName("gb2312");
    }

    private void okWeb() {
        OkHttpUtils.post(Urls.web).tag(this)
                .params("id", "9")
                .execute(new ResultCallback<WebBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, WebBean bean, Request request, Response response) {

                        if (Block.verifyBean(WebActivity.this, bean)) {
                            binding.web.getSettings().setJavaScriptEnabled(true);
                            binding.web.loadUrl(bean.getData().getUrl());
                            binding.web.getSettings().setDefaultTextEncodingName("gb2312");
                        }
                    }
                });
    }

    private void initClick() {
        iv_nfmomo_leftbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Looks up the shared title bar views; this must run before initClick and the setText call,
     * which use them.
     */
    private void initFvb() {
        tv_top_title = fvb(R.id.tv_top_title);
        iv_nfmomo_leftbtn = fvb(R.id.iv_nfmomo_leftbtn);
    }
}
