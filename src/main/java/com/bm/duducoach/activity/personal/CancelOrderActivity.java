/*
 * Lets the coach cancel one order with a written reason. The submit button opens a yes/no dialog,
 * and "yes" reads the reason, rejects an empty one with a toast, and otherwise posts the
 * cancellation with the order id and the stored teacher number. After a verified response, a
 * second dialog announces the cancellation; its button closes any open order detail screen,
 * finishes this one and opens the order list.
 */
package com.bm.duducoach.activity.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.activity.order.OrderActivity;
import com.bm.duducoach.activity.order.OrderDetailActivity;
import com.bm.duducoach.bean.BaseBean;
import com.bm.duducoach.databinding.ActivityCancelOrderBinding;
import com.bm.duducoach.dialog.AlertDialog;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

public class CancelOrderActivity extends NfmomoAc {
    private ActivityCancelOrderBinding binding;
    private TextView title;
    private ImageView back;
    private ImageView right;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_order);
        init();
    }

    private void init() {
        // The launching Intent must carry extras with "id". That value is the order id sent to the
        // server.
        orderId = getIntent().getExtras().getString("id");
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        title.setText("取消订单");
        initClick();
    }

    private void initClick() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSubmitDialog();
            }
        });
    }

    /**
     * The reason is read only after the user answers "yes", so an empty reason is caught after
     * confirmation and nothing is sent.
     */
    private void setSubmitDialog() {
        //取消弹出框
        AlertDialog alert =
                new AlertDialog.Builder(this)
                        .setContent("是否取消订单？")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The text is taken as typed. A reason of only spaces is not
                                // empty, so it passes the check below.
                                String content = binding.reason.getText().toString();
                                if (verifySubmit(content)) {
                                    okSubmit(content);
                                }
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
        alert.show();
    }

    /**
     * Returns true for any non-empty reason. For an empty one it shows a toast and returns false,
     * which stops okSubmit.
     */
    private boolean verifySubmit(String content) {
        if (content.isEmpty()) {
            toast(this, "请填写取消原因");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Posts the order id, the reason and the teacher number, or "" if none is stored. The success
     * dialog opens only when Block.verifyBean accepts the response.
     */
    private void okSubmit(String content) {
        OkHttpUtils
                .post(Urls.cancelorder)
                .tag(this)
                .params("id", orderId)
                .params("reason", content)
                .params("teaNo", SpUtil.getString(this, SpUtil.TEACHERNO, ""))
                .execute(new ResultCallback<BaseBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, BaseBean bean, Request request,
                                           Response response) {
                        if (Block.verifyBean(CancelOrderActivity.this, bean)) {
                            final AlertDialog alert =
                                    new AlertDialog.Builder(CancelOrderActivity.this)
                                            .setContent("订单已取消")
                                            .setPositiveButton("确定", new DialogInterface
                                                    .OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int
                                                        which) {
                                                    dialog.dismiss();
                                                    // The detail screen is closed so it no longer shows
                                                    // the order that was just cancelled.
                                                    if (OrderDetailActivity.instance != null) {
                                                        OrderDetailActivity.instance.finish();
                                                    }
                                                    // This screen finishes before the order list starts,
                                                    // so back from the list does not return here.
                                                    finish();
                                                    startActivity(new Intent(CancelOrderActivity
                                                            .this, OrderActivity.class));
                                                }
                                            })
                                            .create();
                            alert.show();
                        }
                    }
                });
    }
}
