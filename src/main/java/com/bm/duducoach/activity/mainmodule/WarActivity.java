/*
 * Shows a paged list of orders open for grabbing, lets the teacher grab one, and counts each
 * order's remaining time down on screen. okList fetches a page into the shared list col, which the
 * adapter displays. Each accepted page starts a fresh one-minute CountDownTimer that removes
 * expired orders from col and lowers their restTime. Pull-to-refresh goes back to page 1 and
 * load-more asks for the next page. The adapter's callback sends a grab through okWar, and the
 * wheel button calls okWheel, which closes the screen on success.
 */
package com.bm.duducoach.activity.mainmodule;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.adapter.WarAdapter;
import com.bm.duducoach.bean.BaseBean;
import com.bm.duducoach.bean.WarBean;
import com.bm.duducoach.databinding.ActivityWarBinding;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.bm.duducoach.view.XListView;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 抢单
 */
public class WarActivity extends NfmomoAc {
    private ActivityWarBinding binding;
    /**
     * Shared with the adapter built in initList; okList and the timer change it in place and rely
     * on notifyDataSetChanged to redraw the rows.
     */
    private ArrayList<WarBean.DataBean.ReOrderBean> col = new ArrayList<>();
    private WarAdapter adapter;//适配器
    /**
     * Static reference to the most recently created screen, set in init.
     */
    public static WarActivity instance;
    /**
     * Only one timer runs at a time: each accepted page cancels the previous timer before it
     * creates a new one.
     */
    private CountDownTimer cdt;
    private TextView title;
    private ImageView back;


    //分页参数
    private int currentPage = 1;//第几页
    /**
     * Sent as numPerPage. currentPage above is the next page to ask for; it starts at 1 and
     * advances only after a page is accepted.
     */
    private int pageSize = 10;//每页展示数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_war);
        init();
        // The first page is requested only after init, because the callback writes into col and
        // the timer calls the adapter.
        okList();
    }

    private void init() {
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        title.setText("抢单");
        instance = this;
        initClick();
        initList(binding.list);
    }

    private void okList() {
        // Records the requested page so the callback can tell whether currentPage moved on while
        // the request was in flight.
        final int page = currentPage;
        OkHttpUtils.post(Urls.warlist).tag(this)
                .params("teaNo", SpUtil.getString(this, SpUtil.TEACHERNO, ""))
                .params("pageNum", String.valueOf(currentPage))
                .params("numPerPage", String.valueOf(pageSize))
                .execute(new ResultCallback<WarBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, WarBean bean, Request request, Response response) {

                        // An answer that a refresh, or an earlier answer for the same page, has overtaken
                        // is dropped.
                        if (page != currentPage) {
                            return;
                        }
                        if (Block.verifyBean(WarActivity.this, bean)) {
                            if (cdt != null) {
                                cdt.cancel();
                            }

                            // Page 1 replaces the list, on first load or refresh; later pages
                            // append. Example: after pages 1 and 2 currentPage is 3, and a refresh
                            // sets it back to 1, so the next answer clears col first.
                            if (currentPage == 1) {
                                col.clear();
                            }
                            // There is no notifyDataSetChanged here; the new rows appear on the
                            // timer's first tick, which CountDownTimer delivers as soon as it
                            // starts.
                            col.addAll(bean.getData().getReOrder());
                            currentPage += 1;

                            // The timer runs for 600000000 ms with a 60000 ms interval, which is
                            // about 10000 one-minute ticks (roughly 6.9 days); onFinish does
                            // nothing. The first tick arrives with millisUntilFinished close to
                            // 600000000. The 50000 ms margin down to 599950000 is shorter than one
                            // interval, so only that first tick takes the first branch.
                            cdt = new CountDownTimer(600000000, 60000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // The first tick only drops expired orders; later ticks count the rest time down
                                    if (millisUntilFinished > 599950000) {
                                        // Kept rows are gathered in a new list and then copied
                                        // back into col, so the adapter keeps the same list object
                                        // while rows with restTime "0" or empty are removed.
                                        ArrayList<WarBean.DataBean.ReOrderBean> myCol = new ArrayList<>();

                                        for (int i = 0; i < col.size(); i++) {
                                            if (!col.get(i).getRestTime().equals("0") && !col.get(i).getRestTime().equals("")) {
                                                myCol.add(col.get(i));
                                            }
                                        }

                                        col.clear();
                                        col.addAll(myCol);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        ArrayList<WarBean.DataBean.ReOrderBean> myCol = new ArrayList<>();

                                        for (int i = 0; i < col.size(); i++) {
                                            // Orders at "1" are dropped instead of being shown at
                                            // 0; the others lose one per tick. Example: "5"
                                            // becomes "4", and "1" disappears. restTime must parse
                                            // as an integer here.
                                            if (!col.get(i).getRestTime().equals("1") && !col.get(i).getRestTime().equals("0") && !col.get(i).getRestTime().equals("")) {
                                                int k = Integer.parseInt(col.get(i).getRestTime()) - 1;
                                                col.get(i).setRestTime("" + k);
                                                myCol.add(col.get(i));
                                            }
                                        }

                                        col.clear();
                                        col.addAll(myCol);
                                        adapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onFinish() {

                                }
                            };
                            cdt.start();
                        }
                    }
                });
    }

    /**
     * Sends isDraw=1 for the teacher; on success it stores "1" under SpUtil.WHEEL and closes the
     * screen.
     */
    protected void okWheel() {
        OkHttpUtils.post(Urls.wheel).tag(this)
                .params("teaNo", SpUtil.getString(this, SpUtil.TEACHERNO, ""))
                .params("isDraw", "1")
                .execute(new ResultCallback<BaseBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, BaseBean bean, Request request, Response response) {

                        if (Block.verifyBean(WarActivity.this, bean)) {
                            SpUtil.setString(WarActivity.this, SpUtil.WHEEL, "1");

                            finish();
                        }
                    }
                });
    }

    /**
     * Claims the order whose number the adapter passed in; on success it only shows a dialog and
     * leaves the list unchanged.
     */
    private void okWar(final int position, String orderNo) {
        OkHttpUtils.post(Urls.war).tag(this)
                .params("orderId", orderNo)
                .params("teaNo", SpUtil.getString(this, SpUtil.TEACHERNO, ""))
                .execute(new ResultCallback<BaseBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, BaseBean bean, Request request, Response response) {

                        if (Block.verifyBean(WarActivity.this, bean)) {
                            dialogMsg(WarActivity.this, "抢单成功!");
                        }
                    }
                });
    }

    private void changeTime() {

    }

    private void initList(XListView xlist) {
        adapter = new WarAdapter(this, col);

        // The adapter reports actions with a tag; only tag 0 starts a grab, and other tags are
        // ignored.
        adapter.setCallback(new WarAdapter.WarCallback() {
            @Override
            public void call(int tag, int position, String orderNo) {
                if (tag == 0) {
                    okWar(position, orderNo);
                }
            }
        });

        xlist.setAdapter(adapter);
        xlist.setPullRefreshEnable(true);
        xlist.setPullLoadEnable(true);
        xlist.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                okList();
                // onLoad runs right after the request is sent, so the pull indicators stop before
                // the answer arrives.
                onLoad();
            }

            @Override
            public void onLoadMore() {
                // Asks for currentPage, which already points past the last accepted page; if this
                // request fails, the same page is asked for again next time.
                okList();
                onLoad();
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
        binding.wheel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okWheel();
            }
        });
    }

    public void onLoad() {
        binding.list.stopRefresh();
        binding.list.stopLoadMore();
        binding.list.setRefreshTime("刚刚");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further ticks from changing col and the adapter once the screen is
        // gone.
        if (cdt != null) {
            cdt.cancel();
        }
        // Clears the static reference only if it still points here, so a newer instance that
        // replaced it is kept.
        if (instance == this) {
            instance = null;
        }
    }
}
