/*
 * Shows a teacher's orders split over four tabs, each with its own backing list and adapter
 * sharing one XListView. Tab clicks, the stored start tab, pull-to-refresh, load-more, the refresh
 * button and returning to the screen all set currentTag and currentPage and then call okList.
 * okList posts the teacher number, a status code for the tab and the page to the order endpoint.
 * An accepted answer fills the active tab's list (clearing it first on page 1), sets red-dot
 * markers on all four tabs and advances currentPage, so these two fields decide where each answer
 * lands.
 */
package com.bm.duducoach.activity.order;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.adapter.OrderAdapter1;
import com.bm.duducoach.adapter.OrderAdapter2;
import com.bm.duducoach.adapter.OrderAdapter3;
import com.bm.duducoach.adapter.OrderAdapter4;
import com.bm.duducoach.bean.MyOrderBean;
import com.bm.duducoach.databinding.ActivityOrderBinding;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.bm.duducoach.view.XListView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

public class OrderActivity extends NfmomoAc {

    /**
     * Static reference to the running screen, set in init; onDestroy clears it only while it still
     * points at this instance, so destroying an older screen does not wipe a newer one.
     */
    public static OrderActivity instance;

    /**
     * Holds "1" to "4" for the selected tab; okList maps it to status "10", "40", "50" or "60",
     * and the answer handler picks the matching list by it.
     */
    private String currentTag = "1";

    /**
     * Next page to request, counting from 1; every tab switch or refresh sets it back to 1, and
     * each accepted answer adds one. For example, after page 1 arrives it is 2, so the next
     * load-more asks for rows 11 to 20.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    private String teacherNo = "";

    /**
     * Each colN is the list handed to adapterN in initList, so the lists are changed in place with
     * clear and addAll and then notified, never replaced by new objects.
     */
    private ArrayList<MyOrderBean.DataBean.OrderBean> col1 = new ArrayList<>();
    private OrderAdapter1 adapter1;

    private ArrayList<MyOrderBean.DataBean.OrderBean> col2 = new ArrayList<>();
    private OrderAdapter2 adapter2;

    private ArrayList<MyOrderBean.DataBean.OrderBean> col3 = new ArrayList<>();
    private OrderAdapter3 adapter3;

    private ArrayList<MyOrderBean.DataBean.OrderBean> col4 = new ArrayList<>();
    private OrderAdapter4 adapter4;

    private ActivityOrderBinding binding;
    private TextView title, right;
    private ImageView back;

    @Override
    protected void onRestart() {
        super.onRestart();

        // Coming back from another screen reloads page 1 of the open tab, so its answer clears and
        // refills that tab's list.
        currentPage = 1;
        okList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order);

        init();
        processTag();
    }

    private void processTag() {
        // Reads the tab to open and at once stores "1" back, so the choice holds for this opening
        // only and later openings start on tab 1 unless the value is set again.
        String orderTag = SpUtil.getString(this, SpUtil.ORDERTAG, "1");
        SpUtil.setString(this, SpUtil.ORDERTAG, "1");
        if (orderTag.equals("2")) {
            resetTab();
            binding.tab2.setTextColor(getResources().getColor(R.color.theme2));
            binding.line2.setBackgroundColor(getResources().getColor(R.color.theme2));
            col2.clear();
            binding.list.setAdapter(adapter2);
            currentPage = 1;
            currentTag = "2";

            okList();
        } else if (orderTag.equals("3")) {
            resetTab();
            binding.tab3.setTextColor(getResources().getColor(R.color.theme2));
            binding.line3.setBackgroundColor(getResources().getColor(R.color.theme2));
            col3.clear();
            binding.list.setAdapter(adapter3);
            currentPage = 1;
            currentTag = "3";

            okList();
        } else if (orderTag.equals("4")) {
            resetTab();
            binding.tab4.setTextColor(getResources().getColor(R.color.theme2));
            binding.line4.setBackgroundColor(getResources().getColor(R.color.theme2));
            col4.clear();
            binding.list.setAdapter(adapter4);
            currentPage = 1;
            currentTag = "4";

            okList();
        } else {
            // Tab 1 needs no switching here: initList already set adapter1, and currentTag and
            // currentPage start as "1" and 1.
            okList();
        }
    }

    private void init() {
        instance = this;
        // Read once here and sent as teaNo with every request; empty when nothing is stored.
        teacherNo = SpUtil.getString(this, SpUtil.TEACHERNO, "");

        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        right = fvb(R.id.tv_top_right);
        right.setText("刷新");
        right.setVisibility(View.VISIBLE);

        title.setText("我的订单");

        initClick();
        // Must run before setTab and processTag, which set the adapters created here on the list.
        initList(binding.list);
        setTab();
    }

    private void initList(XListView xlist) {
        adapter1 = new OrderAdapter1(this, col1);
        adapter2 = new OrderAdapter2(this, col2);
        adapter3 = new OrderAdapter3(this, col3);
        adapter4 = new OrderAdapter4(this, col4);

        xlist.setAdapter(adapter1);
        xlist.setPullRefreshEnable(true);
        xlist.setPullLoadEnable(true);
        xlist.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                currentPage = 1;
                okList();
                // Stops the pull indicators right after the request is sent, not when its answer
                // arrives.
                onLoad();
            }

            @Override
            public void onLoadMore() {
                // Asks for currentPage, which the last good response bumped. A second pull before
                // the answer asks for the same page again; okList keeps only the first answer.
                okList();
                onLoad();
            }
        });
    }

    private void okList() {
        // Stays null for a tag outside "1" to "4".
        String state = null;
        if (currentTag.equals("1")) {
            state = "10";
        } else if (currentTag.equals("2")) {
            state = "40";
        } else if (currentTag.equals("3")) {
            state = "50";
        } else if (currentTag.equals("4")) {
            state = "60";
        }
        PostRequest request = OkHttpUtils
                .post(Urls.myorder)
                .tag(this)
                .params("teaNo", teacherNo)
                .params("teaStatus", state)
                .params("pageNum", String.valueOf(currentPage))
                .params("numPerPage", String.valueOf(pageSize));

        // An answer counts only while its tab and page are still the ones to fill. One that comes
        // after a tab switch, a refresh or an earlier answer for the same page is dropped.
        final String tag = currentTag;
        final int page = currentPage;
        request.execute(new ResultCallback<MyOrderBean>(this, loading) {

            @Override
            public void onResponse(boolean isFromCache, MyOrderBean bean, Request request, Response response) {
                if (!tag.equals(currentTag) || page != currentPage) {
                    return;
                }
                // When verifyBean returns false nothing changes and currentPage is not advanced,
                // so the next load-more asks for the same page again.
                if (Block.verifyBean(OrderActivity.this, bean)) {
                    if (currentTag.equals("1")) {
                        // Page 1 replaces the list and later pages append; for example, page 2 of
                        // tab 2 adds up to 10 rows after page 1's rows in col2.
                        if (currentPage == 1)
                            col1.clear();
                        col1.addAll(bean.getData().getReOrder());
                        adapter1.notifyDataSetChanged();
                    } else if (currentTag.equals("2")) {
                        if (currentPage == 1)
                            col2.clear();
                        col2.addAll(bean.getData().getReOrder());
                        adapter2.notifyDataSetChanged();
                    } else if (currentTag.equals("3")) {
                        if (currentPage == 1)
                            col3.clear();
                        col3.addAll(bean.getData().getReOrder());
                        adapter3.notifyDataSetChanged();
                    } else if (currentTag.equals("4")) {
                        if (currentPage == 1)
                            col4.clear();
                        col4.addAll(bean.getData().getReOrder());
                        adapter4.notifyDataSetChanged();
                    }
                    // Bounds are set to the drawable's minimum size because setCompoundDrawables
                    // draws a drawable at its own bounds, which are empty until set.
                    Drawable d = getResources().getDrawable(R.drawable.redpoint);
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    // Each of the four flags puts the red dot at the right of its tab when it is
                    // "Y" and clears it for any other value; every accepted answer carries all
                    // four, so the dots refresh whichever tab is open.
                    if (bean.getData().getResNo().equals("Y")) {
                        binding.tab1.setCompoundDrawables(null, null, d, null);
                    } else {
                        binding.tab1.setCompoundDrawables(null, null, null, null);
                    }

                    if (bean.getData().getResYes().equals("Y")) {
                        binding.tab2.setCompoundDrawables(null, null, d, null);
                    } else {
                        binding.tab2.setCompoundDrawables(null, null, null, null);
                    }

                    if (bean.getData().getResMed().equals("Y")) {
                        binding.tab3.setCompoundDrawables(null, null, d, null);
                    } else {
                        binding.tab3.setCompoundDrawables(null, null, null, null);
                    }

                    if (bean.getData().getResFin().equals("Y")) {
                        binding.tab4.setCompoundDrawables(null, null, d, null);
                    } else {
                        binding.tab4.setCompoundDrawables(null, null, null, null);
                    }
                    // Advanced only after an accepted answer, which makes the guard at the top of
                    // the handler drop any later answer for the page just filled.
                    currentPage++;
                }
            }
        });
    }

    /**
     * Puts all four tabs back to black text and a transparent underline, so each tab click colours
     * only its own tab.
     */
    private void resetTab() {
        binding.tab1.setTextColor(getResources().getColor(R.color.black));
        binding.line1.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.tab2.setTextColor(getResources().getColor(R.color.black));
        binding.line2.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.tab3.setTextColor(getResources().getColor(R.color.black));
        binding.line3.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.tab4.setTextColor(getResources().getColor(R.color.black));
        binding.line4.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    private void setTab() {
        // Each tab handler keeps the same order: restyle, clear that tab's list, swap the adapter,
        // set page and tag, then okList, which reads both for the request and for the values its
        // answer is checked against.
        binding.tab1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                resetTab();
                binding.tab1.setTextColor(getResources().getColor(R.color.theme2));
                binding.line1.setBackgroundColor(getResources().getColor(R.color.theme2));
                // The tab stays empty from here until its page 1 arrives.
                col1.clear();
                binding.list.setAdapter(adapter1);
                currentPage = 1;
                currentTag = "1";

                okList();
            }
        });
        binding.tab2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                resetTab();
                binding.tab2.setTextColor(getResources().getColor(R.color.theme2));
                binding.line2.setBackgroundColor(getResources().getColor(R.color.theme2));
                col2.clear();
                binding.list.setAdapter(adapter2);
                currentPage = 1;
                currentTag = "2";

                okList();
            }
        });
        binding.tab3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                resetTab();
                binding.tab3.setTextColor(getResources().getColor(R.color.theme2));
                binding.line3.setBackgroundColor(getResources().getColor(R.color.theme2));
                col3.clear();
                binding.list.setAdapter(adapter3);
                currentPage = 1;
                currentTag = "3";

                okList();
            }
        });
        binding.tab4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                resetTab();
                binding.tab4.setTextColor(getResources().getColor(R.color.theme2));
                binding.line4.setBackgroundColor(getResources().getColor(R.color.theme2));
                col4.clear();
                binding.list.setAdapter(adapter4);
                currentPage = 1;
                currentTag = "4";

                okList();
            }
        });
    }

    /**
     * Stops both the refresh and load-more indicators and sets the list's refresh-time label.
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
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads page 1 of the open tab without changing tab styling or the adapter.
                currentPage = 1;
                okList();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
