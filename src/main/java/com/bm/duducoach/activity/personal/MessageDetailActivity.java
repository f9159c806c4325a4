/*
 * Shows the text of one message and reports it as read. init takes the message id from the
 * starting intent, then onCreate sends two independent requests with it: one marks the message
 * read for the stored teacher number, the other fetches the content. The answers may arrive in
 * either order, and only the detail answer changes the screen.
 */
package com.bm.duducoach.activity.personal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.bean.BaseBean;
import com.bm.duducoach.bean.MessageDetailBean;
import com.bm.duducoach.databinding.ActivityMessageDetailBinding;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * @描述 消息详情
 */
public class MessageDetailActivity extends NfmomoAc {
    private ActivityMessageDetailBinding binding;
    private TextView title;
    private ImageView back;
    /**
     * Message id from the intent extra "id"; both requests send it unchanged.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail);
        init();
        // init must run first, because both requests read id.
        okIsRead();
        okDetail();
    }

    private void init() {
        // The starting intent must carry extras holding the message id under "id".
        id = getIntent().getExtras().getString("id");
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        title.setText("消息详情");
        initClick();
    }

    private void okDetail() {
        OkHttpUtils.post(Urls.msgdetail)
                .tag(this)
                .params("id", id)
                .execute(new ResultCallback<MessageDetailBean>(this, loading) {
                    @Override
                    public void onResponse(boolean b, MessageDetailBean messageDetailBean, Request request, Response response) {
                        if (Block.verifyBean(MessageDetailActivity.this, messageDetailBean)) {
                            // Only the messages field is shown; the rest of the detail bean is not
                            // used.
                            binding.content.setText(messageDetailBean.getData().getMessages());
                        }
                    }
                });
    }

    private void okIsRead() {
        OkHttpUtils.post(Urls.msgisread)
                .tag(this)
                .params("stuNo", SpUtil.getString(this, SpUtil.TEACHERNO, ""))
                .params("id", id)
                .execute(new ResultCallback<BaseBean>(this, loading) {
                    @Override
                    public void onResponse(boolean b, BaseBean baseBean, Request request, Response response) {
                        if (Block.verifyBean(MessageDetailActivity.this, baseBean)) {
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
