/*
 * Shows a web page whose address the server returns for the signed-in coach. onCreate binds the
 * layout, sets up the title bar, then posts the saved coach number to Urls.activity. The
 * ResultCallback shows and hides the shared loading dialog, and the answer is used only when
 * Block.verifyBean accepts it.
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
import com.bm.duducoach.databinding.ActivityActivityRewardBinding;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 活动奖励: asks the server for the activity page of this coach and shows it in the web view.
 */
public class ActivityRewardActivity extends NfmomoAc {
    private ActivityActivityRewardBinding binding;
    private TextView title;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView inflates the layout and returns the binding whose web
        // field okActivity uses, so binding must be set before okActivity runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activity_reward);
        init();
        okActivity();
    }

    private void init() {
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        title.setText("活动奖励");
        initClick();
    }

    /**
     * 活动页面地址
     */
    private void okActivity() {
        // When no coach number was saved, teaNo falls back to "" and the request is still sent.
        OkHttpUtils.post(Urls.activity).tag(this)
                .params("teaNo", SpUtil.getString(this, SpUtil.TEACHERNO, ""))
                .execute(new ResultCallback<WebBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, WebBean bean, Request request, Response response) {
                        // A refused answer touches nothing, so the web view loads no page.
                        if (Block.verifyBean(ActivityRewardActivity.this, bean)) {
                            binding.web.getSettings().setJavaScriptEnabled(true);
                            binding.web.loadUrl(bean.getData().getUrl());
                            binding.web.getSettings().setDefaultTextEncodingName("gb2312");
                        }
                    }
                });
    }

    private void initClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
