/*
 * Lists the teacher's orders in one of three money states, chosen by the "tag" extra: "0" for
 * settling, "1" for withdrawable and "2" for withdrawn. The tag sets the title and state label in
 * init, the teaStatus that okList sends, and what a row tap does in initClick. okList loads
 * results page by page into col, shows balanceAmount in the money view, and the adapter displays
 * col. Refresh starts again at page 1 and load-more fetches the next page. Tapping a row in the
 * first two states opens OrderDetailActivity with the order number and a "from" code.
 */
package com.bm.duducoach.activity.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.adapter.InSettleOrderAdapter;
import com.bm.duducoach.bean.CalculateOrderBean;
import com.bm.duducoach.databinding.ActivityInSettleOrderBinding;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.bm.duducoach.view.XListView;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class InSettleOrderActivity extends NfmomoAc {
    private TextView title;
    private ImageView back;
    /**
     * Read once from the intent and must not be null. A value other than "0", "1" or "2" leaves
     * the title unset, sends an empty teaStatus and adds no row click handler.
     */
    private String tag;

    private ActivityInSettleOrderBinding binding;
    private InSettleOrderAdapter adapter;
    /**
     * Declared as a List but created as an ArrayList, which initList relies on when it casts the
     * list for the adapter.
     */
    private List<CalculateOrderBean.DataBean.OrderListBean> col = new ArrayList<>();

    //分页参数
    private int currentPage = 1;//第几页
    /**
     * currentPage above is the next page to fetch; it starts at 1 and is raised only after an
     * accepted answer.
     */
    private int pageSize = 10;//每页展示数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_in_settle_order);

        init();
        okList();
    }

    private void init() {
        tag = getIntent().getExtras().getString("tag");

        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);

        if (tag.equals("0")) {
            title.setText("结算中订单");
            binding.state.setText("结算中");
        } else if (tag.equals("1")) {
            title.setText("可提现订单");
            binding.state.setText("可提现");
        } else if (tag.equals("2")) {
            title.setText("已提现明细");
            binding.state.setText("已提现");

        }

        initClick();
        initList(binding.list);
    }

    private void okList() {
        final int page = currentPage;
        // Tag "0" asks for status 50 and tag "1" for status 60; tag "2" and any other value send
        // an empty teaStatus.
        String teaStatus = "";
        if (tag.equals("0")) {
            teaStatus = "50";
        } else if (tag.equals("1")) {
            teaStatus = "60";
        }

        OkHttpUtils.post(Urls.calculating).tag(this)
                .params("teaStatus", teaStatus)
                .params("teaNo", SpUtil.getString(this, SpUtil.TEACHERNO, ""))
                .params("pageNum", String.valueOf(currentPage))
                .params("numPerPage", String.valueOf(pageSize))
                .execute(new ResultCallback<CalculateOrderBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, CalculateOrderBean bean, Request request, Response response) {
                        // An answer that a refresh, or an earlier answer for the same page, has overtaken
                        // is dropped.
                        if (page != currentPage) {
                            return;
                        }
                        if (Block.verifyBean(InSettleOrderActivity.this, bean)) {
                            // The balance is taken from every accepted answer, whether it is page
                            // 1 or a later page.
                            binding.money.setText(bean.getData().getBalanceAmount());
                            // Page 1 replaces the rows and later pages append; a refresh sets
                            // currentPage to 1, so the next answer clears col.
                            if (currentPage == 1) {
                                col.clear();
                            }
                            col.addAll(bean.getData().getOrderList());
                            adapter.notifyDataSetChanged();

                            currentPage += 1;
                        }
                    }
                });
    }

    private void initList(XListView xlist) {
        adapter = new InSettleOrderAdapter(this, (ArrayList<CalculateOrderBean.DataBean.OrderListBean>) col);

        binding.list.setAdapter(adapter);
        xlist.setPullRefreshEnable(true);
        xlist.setPullLoadEnable(true);
        xlist.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                okList();
                // Runs right after the request is sent, so the pull indicators stop before the
                // answer arrives.
                onLoad();
            }

            @Override
            public void onLoadMore() {
                okList();
                onLoad();
            }
        });
    }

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

        // The "from" code depends on both the tag and the order type. Settling rows give 15 for
        // orderType "1" and 16 otherwise; withdrawable rows give 13 and 14.
        if (tag.equals("0")) {
            binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent i = new Intent(InSettleOrderActivity.this, OrderDetailActivity.class);
                    if (col.get(position).getOrderType().equals("1")) {
                        i.putExtra("from", "15");
                    } else {
                        i.putExtra("from", "16");
                    }
                    i.putExtra("orderno", col.get(position).getOrderNo());
                    InSettleOrderActivity.this.startActivity(i);
                }
            });
        } else if (tag.equals("1")) {
            binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent i = new Intent(InSettleOrderActivity.this, OrderDetailActivity.class);
                    if (col.get(position).getOrderType().equals("1")) {
                        i.putExtra("from", "13");
                    } else {
                        i.putExtra("from", "14");
                    }
                    i.putExtra("orderno", col.get(position).getOrderNo());
                    InSettleOrderActivity.this.startActivity(i);
                }
            });
        } else if (tag.equals("2")) {
            // Withdrawn rows get a listener that does nothing, so tapping one opens no detail
            // screen.
            binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
        }
    }
}
