/*
 * Lists the coach's messages page by page in a pull-to-refresh list. okGetInfo posts the current
 * page number and page size; on a verified answer it appends the page to col, the list the adapter
 * was built on, then advances currentPage. A refresh resets the counter to 1, so the next answer
 * replaces col instead of extending it. init must run before the first okGetInfo because the
 * callback uses the adapter created in initList.
 */
package com.bm.duducoach.activity.personal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.adapter.MessageAdapter;
import com.bm.duducoach.bean.MessageBean;
import com.bm.duducoach.databinding.ActivityMessageBinding;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.bm.duducoach.view.XListView;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

/***
 * @描述 我的消息
 */
public class MessageActivity extends NfmomoAc {
    private ActivityMessageBinding binding;
    private TextView title;
    private ImageView back;
    /**
     * Next page to request, starting at 1; it moves forward only after a page is accepted.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private MessageAdapter adapter;
    /**
     * Shared with the adapter, so any change shows only after notifyDataSetChanged.
     */
    private ArrayList<MessageBean.DataBean.ListBean> col = new ArrayList<MessageBean.DataBean.ListBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        init();
        okGetInfo();
    }


    protected void okGetInfo() {
        // Snapshot of the page this request asks for, e.g. 2 after the first page loaded; if a
        // refresh sets currentPage back to 1 before the answer, 2 != 1 and the answer is ignored.
        final int page = currentPage;
        OkHttpUtils.post(Urls.msglist)
                .tag(this)
                .params("toUser", SpUtil.getString(MessageActivity.this, SpUtil.TEACHERNO, ""))
                .params("pageNum", String.valueOf(currentPage))
                .params("numPerPage", String.valueOf(pageSize))
                .execute(new ResultCallback<MessageBean>(this, loading) {
                    @Override
                    public void onResponse(boolean b, MessageBean messageBean, Request request, Response response) {
                        // An answer that a refresh, or an earlier answer for the same page, has overtaken
                        // is dropped.
                        if (page != currentPage) {
                            return;
                        }
                        if (Block.verifyBean(MessageActivity.this, messageBean)) {
                            // Page 1 replaces the whole list, so a refresh does not duplicate
                            // messages.
                            if (currentPage == 1) {
                                col.clear();
                            }
                            col.addAll(messageBean.getData().getList());
                            adapter.notifyDataSetChanged();
                            // Advancing only after success means a failed or rejected page is
                            // asked for again on the next load.
                            currentPage++;
                        }
                    }
                });
    }

    private void init() {
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        title.setText("我的消息");
        initClick();
        initList(binding.list);
    }

    private void initClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initList(final XListView xlist) {
        adapter = new MessageAdapter(this, col);
        adapter.setCallback(new MessageAdapter.MsgCallback() {
            @Override
            public void call(int tag, int position, String orderId) {
                // Marks the tapped row read locally; tag and orderId are ignored and nothing is
                // sent to the server here.
                col.get(position).setIsRead("1");
            }
        });
        xlist.setAdapter(adapter);
        xlist.setPullRefreshEnable(true);
        xlist.setPullLoadEnable(true);
        xlist.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                okGetInfo();
                // onLoad stops both indicators right after the request is sent, not when its
                // answer arrives.
                onLoad();
            }

            @Override
            public void onLoadMore() {
                okGetInfo();
                onLoad();
            }
        });
    }

    public void onLoad() {
        binding.list.stopRefresh();
        binding.list.stopLoadMore();
        binding.list.setRefreshTime("刚刚");
    }
}
