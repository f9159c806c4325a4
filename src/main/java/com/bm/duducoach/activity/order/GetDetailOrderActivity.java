/*
 * Lists the teacher's withdrawn-cash records page by page and shows their total. okList posts the
 * teacher number and paging values, writes sumAmount into the money view, and fills col, which the
 * adapter displays. Pull-to-refresh starts again at page 1 and load-more fetches the next page.
 */
package com.bm.duducoach.activity.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.adapter.GetDetailOrderAdapter;
import com.bm.duducoach.bean.GetDetailBean;
import com.bm.duducoach.databinding.ActivityGetDetailOrderBeanBinding;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.bm.duducoach.view.XListView;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

public class GetDetailOrderActivity extends NfmomoAc {
    private TextView title;
    private ImageView back;

    private ActivityGetDetailOrderBeanBinding binding;

    /**
     * Shared with GetDetailOrderAdapter; okList changes it in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<GetDetailBean.DataBean.CashLogListBean> col = new ArrayList<>();
    private GetDetailOrderAdapter adapter;

    //分页参数

    private int currentPage = 1;//第几页
    /**
     * currentPage above is the next page to fetch. It starts at 1 and rises only after a page is
     * accepted, so a failed load-more asks for the same page again.
     */
    private int pageSize = 10;//每页展示数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_detail_order_bean);

        init();
        okList();
    }

    private void init() {
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        title.setText("已提现明细");
        binding.state.setText("已提现");

        initClick();
        initList(binding.list);
    }

    private void okList() {
        final int page = currentPage;
        OkHttpUtils.post(Urls.getdetail).tag(this)
                .params("teaNo", SpUtil.getString(this, SpUtil.TEACHERNO, ""))
                .params("pageNum", String.valueOf(currentPage))
                            .params("numPerPage", String.valueOf(pageSize))
                .execute(new ResultCallback<GetDetailBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, GetDetailBean bean, Request request, Response response) {

                        // An answer that a refresh, or an earlier answer for the same page, has overtaken
                        // is dropped.
                        if (page != currentPage) {
                            return;
                        }
                        if (Block.verifyBean(GetDetailOrderActivity.this, bean)) {
                            // The total is rewritten from every accepted answer, whether it is
                            // page 1 or a later page.
                            binding.money.setText(bean.getData().getSumAmount());

                            // Page 1 replaces the rows and later pages append. Example: after two
                            // pages currentPage is 3, and a refresh sets it to 1, so the next
                            // answer clears col.
                            if (currentPage == 1) {
                                col.clear();
                            }
                            col.addAll(bean.getData().getCashLogList());
                            adapter.notifyDataSetChanged();

                            currentPage += 1;
                        }

                    }
                });
    }

    private void initList(XListView xlist) {
        adapter = new GetDetailOrderAdapter(this, col);

        binding.list.setAdapter(adapter);
        xlist.setPullRefreshEnable(true);
        xlist.setPullLoadEnable(true);
        xlist.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                okList();
                // onLoad runs as soon as the request is sent, so the indicators stop before any
                // rows arrive.
                onLoad();
            }

            @Override
            public void onLoadMore() {
                okList();
                onLoad();
            }
        });
    }

    /**
     * Ends both pull indicators and sets the label shown as the last refresh time.
     */
    public void onLoad() {
        binding.list.stopRefresh();
        binding.list.stopLoadMore();
        binding.list.setRefreshTime("刚刚");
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
