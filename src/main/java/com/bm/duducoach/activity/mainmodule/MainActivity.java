/*
 * Home screen that loads banner entries from the server into a self-advancing image carousel and
 * wires the menu tiles, whose clicks are gated by status strings kept in SpUtil. onCreate binds
 * the layout and runs init, which fills the city list before building the dialogs that read it,
 * then sets the click listeners and requests the banners. The wheel toggle goes through okWheel,
 * and only a verified server reply updates the icon and the stored WHEEL value that setWheel and
 * the war tile read back. A Handler loop flips banner pages until onDestroy removes its pending
 * messages.
 */
package com.bm.duducoach.activity.mainmodule;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.activity.order.OrderActivity;
import com.bm.duducoach.activity.personal.IncomeActivity;
import com.bm.duducoach.activity.personal.MessageActivity;
import com.bm.duducoach.activity.personal.MyScoreActivity;
import com.bm.duducoach.activity.personal.PersonalActivity;
import com.bm.duducoach.adapter.BannerAdapter;
import com.bm.duducoach.bean.BaseBean;
import com.bm.duducoach.bean.MainBean;
import com.bm.duducoach.databinding.ActivityMainBinding;
import com.bm.duducoach.dialog.AlertDialog;
import com.bm.duducoach.dialog.PickerDialog;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.bumptech.glide.Glide;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

public class MainActivity extends NfmomoAc {
    /**
     * Set in init and cleared in onDestroy, so it points at the home screen while one is open.
     */
    public static MainActivity instance;

    private AlertDialog alert;//提示弹出框
    private AlertDialog alertCall;//提示弹出框
    private PickerDialog picker;
    /**
     * Order matters here: the picker's confirm handler looks up the chosen row by its index in
     * this list.
     */
    private ArrayList<String> dataCity = new ArrayList<>();
    private TextView personal;
    private TextView location;

    /**
     * Banner page views, one per entry in data at the same index; the auto-flip Handler wraps
     * around using this list's size.
     */
    private ArrayList<View> vpCol = new ArrayList<>();
    private BannerAdapter bannerAdapter;
    /**
     * Indicator dots kept parallel to vpCol; onPageSelected fills the dot whose index matches the
     * page shown.
     */
    private ArrayList<View> pointCol = new ArrayList<>();
    private boolean isrunning = true;

    /**
     * Banner entries from the last verified okMain reply; page click listeners read each title and
     * url from it by page index.
     */
    private ArrayList<MainBean.DataBean> data = new ArrayList<>();

    private ActivityMainBinding binding;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored WHEEL value each time this screen comes back to the front, so the
        // icon matches the last state saved by okWheel.
        setWheel(SpUtil.getString(this,SpUtil.WHEEL,""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        init();
    }

    private void init() {
        instance = this;
        // An empty stored value falls into setWheel's else branch, so a fresh install shows
        // wheel_back.
        setWheel(SpUtil.getString(this,SpUtil.WHEEL,""));
        personal = fvb(R.id.iv_nfmomo_rightbtn);
        location = fvb(R.id.iv_nfmomo_leftbtn);

        // Row 0 is matched by its text in the picker's confirm handler, so changing it here means
        // changing it there as well.
        dataCity.add("GPS自动定位");
        dataCity.add("上海");
        dataCity.add("北京");
        dataCity.add("广州");
        dataCity.add("深圳");

        // The dialogs are built after dataCity is filled because the picker receives this list,
        // the listeners come next and refer to the dialogs, and the banner request runs last.
        initDialog();
        initClick();
        okMain();
    }

    /**
     * Sends the requested state ("1" or "2") along with the stored teacher number. The icon and
     * the WHEEL preference change only inside the verified branch, so a failed or rejected request
     * leaves both as they were.
     */
    protected void okWheel(final String wheel) {
        OkHttpUtils.post(Urls.wheel)
                .tag(this)
                .params("teaNo", SpUtil.getString(this,SpUtil.TEACHERNO,""))
                .params("isDraw",wheel)
                .execute(new ResultCallback<BaseBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, BaseBean bean, Request request, Response response) {
                        if (Block.verifyBean(MainActivity.this, bean)) {
                            // "2" shows wheel_back and stores "2", and any other value shows
                            // wheel_go and stores "1". This matches setWheel's mapping, so
                            // onResume redraws the same icon later.
                            if(wheel.equals("2")){
                                binding.wheel.setImageResource(R.drawable.wheel_back);
                                SpUtil.setString(MainActivity.this,SpUtil.WHEEL,"2");
                            }else {
                                binding.wheel.setImageResource(R.drawable.wheel_go);
                                SpUtil.setString(MainActivity.this,SpUtil.WHEEL,"1");
                            }

                        }
                    }
                });
    }

    /**
     * Requests banner entries with banType "2"; a verified reply replaces data wholesale and
     * rebuilds the carousel pages and dots.
     */
    protected void okMain() {
        OkHttpUtils.post(Urls.main)
                .tag(this)
                .params("banType", "2")
                .execute(new ResultCallback<MainBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, MainBean bean, Request request, Response response) {
                        if (Block.verifyBean(MainActivity.this, bean)) {
                            data.clear();
                            data.addAll(bean.getData());
                            initBanner();
                        }
                    }
                });
    }

    /**
     * Only "1" gives wheel_go; "2", an empty string or any other value gives wheel_back.
     */
    private void setWheel(String wheel){
        if (wheel.equals("1")){
            binding.wheel.setImageResource(R.drawable.wheel_go);
        }else {
            binding.wheel.setImageResource(R.drawable.wheel_back);
        }
    }

    private void initClick() {
        binding.activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INFO "10" or "20" stops the click with a toast; any other value, empty included,
                // opens the reward screen.
                if (SpUtil.getString(MainActivity.this,SpUtil.INFO,"").equals("10")){
                    toast(MainActivity.this,"资料审核中,该功能不能使用");
                }else if (SpUtil.getString(MainActivity.this,SpUtil.INFO,"").equals("20")){
                    toast(MainActivity.this,"审核未通过");
                } else {
                    Intent i = new Intent(MainActivity.this, ActivityRewardActivity.class);
                    startActivity(i);
                }
            }
        });

        // Gates are checked in order: INFO "10" or "20" shows a toast, then FACE must equal "40",
        // then WHEEL must be "2" (the state okWheel saves for a "2" request). WarActivity opens
        // only when all of these pass; otherwise a message dialog explains which condition stopped
        // it.
        binding.war.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtil.getString(MainActivity.this,SpUtil.INFO,"").equals("10")){
                    toast(MainActivity.this,"资料审核中,该功能不能使用");
                }else if (SpUtil.getString(MainActivity.this,SpUtil.INFO,"").equals("20")){
                    toast(MainActivity.this,"审核未通过");
                }else if (!SpUtil.getString(MainActivity.this,SpUtil.FACE,"").equals("40")){
                    dialogMsg(MainActivity.this,"请等待面试通过");
                } else if (SpUtil.getString(MainActivity.this,SpUtil.WHEEL,"").equals("2")) {
                    Intent i = new Intent(MainActivity.this, WarActivity.class);
                    startActivity(i);
                }else {
                    dialogMsg(MainActivity.this,"收车状态,无法抢单!");
                }
            }
        });

        personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, PersonalActivity.class);
                startActivity(i);
            }
        });

        // Applies the same INFO gate as the other tiles before the city picker is shown.
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtil.getString(MainActivity.this, SpUtil.INFO, "").equals("10")) {
                    toast(MainActivity.this, "资料审核中,该功能不能使用");
                } else if (SpUtil.getString(MainActivity.this, SpUtil.INFO, "").equals("20")) {
                    toast(MainActivity.this, "审核未通过");
                } else {
                    picker.show();
                }
            }
        });

        binding.myOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tile tests for an empty TEACHERNO instead of INFO "10", so a stored teacher
                // number together with INFO "10" still reaches OrderActivity.
                if (SpUtil.getString(MainActivity.this,SpUtil.TEACHERNO,"").isEmpty()){
                    toast(MainActivity.this,"资料审核中,该功能不能使用");
                } else if(SpUtil.getString(MainActivity.this,SpUtil.INFO,"").equals("20")){
                    toast(MainActivity.this,"审核未通过");
                }else {
                    Intent i = new Intent(MainActivity.this, OrderActivity.class);
                    startActivity(i);
                }
            }
        });

        binding.income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtil.getString(MainActivity.this,SpUtil.INFO,"").equals("10")){
                    toast(MainActivity.this,"资料审核中,该功能不能使用");
                }else if (SpUtil.getString(MainActivity.this,SpUtil.INFO,"").equals("20")){
                    toast(MainActivity.this,"审核未通过");
                } else {
                    Intent i = new Intent(MainActivity.this, IncomeActivity.class);
                    startActivity(i);
                }
            }
        });

        binding.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs only a stored teacher number; INFO is not checked on this tile.
                if (SpUtil.getString(MainActivity.this,SpUtil.TEACHERNO,"").isEmpty()){
                    toast(MainActivity.this,"请填写加盟信息");
                }else {
                    Intent i = new Intent(MainActivity.this, MessageActivity.class);
                    startActivity(i);
                }
            }
        });

        binding.myScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtil.getString(MainActivity.this,SpUtil.INFO,"").equals("10")){
                    toast(MainActivity.this,"资料审核中,该功能不能使用");
                }else if (SpUtil.getString(MainActivity.this,SpUtil.INFO,"").equals("20")) {
                    toast(MainActivity.this, "审核未通过");
                }else {
                    Intent i = new Intent(MainActivity.this, MyScoreActivity.class);
                    startActivity(i);
                }
            }
        });

        binding.hotline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the confirm prompt; the call itself is placed from that prompt's
                // positive button.
                alertCall.show();
            }
        });

        // After the same INFO and FACE gates as the war tile, this requests the opposite of the
        // stored state: "1" sends "2", while "2", an empty value or anything else sends "1".
        binding.wheel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtil.getString(MainActivity.this,SpUtil.INFO,"").equals("10")){
                    toast(MainActivity.this,"资料审核中,该功能不能使用");
                }else if (SpUtil.getString(MainActivity.this,SpUtil.INFO,"").equals("20")){
                    toast(MainActivity.this,"审核未通过");
                }else if (!SpUtil.getString(MainActivity.this,SpUtil.FACE,"").equals("40")){
                    dialogMsg(MainActivity.this,"请等待面试通过");
                } else if(SpUtil.getString(MainActivity.this,SpUtil.WHEEL,"").equals("1")){
                    okWheel("2");
                }else {
                    okWheel("1");
                }
            }
        });
    }

    private void initDialog() {
        alert = new AlertDialog.Builder(this)
                .setContent("此城市正在加入中...")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        // Cancel only dismisses; confirm reads dataCity at the chosen index.
        picker = new PickerDialog.Builder(this)
                .setTitle("城市选择")
                .setData(dataCity)
                .setCancel(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setSure(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The GPS row and Shanghai both set the label to Shanghai and close the
                        // picker. Any other city leaves the picker open and shows the alert on top
                        // of it.
                        if (dataCity.get(which).equals("GPS自动定位")) {
                            dialog.dismiss();
                            location.setText("上海");
                        } else if (dataCity.get(which).equals("上海")) {
                            dialog.dismiss();
                            location.setText("上海");
                        } else {
                            alert.show();
                        }
                    }
                })
                .create();

        alertCall = new AlertDialog.Builder(this)
                .setContent("是否拨打:" + getResources().getString(R.string.hotline))
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // Dismisses the prompt first, then hands the dialing step to
                        // setPermisssion together with the CALL_PHONE permission that ACTION_CALL
                        // needs.
                        String[] perArr = {Manifest.permission.CALL_PHONE};
                        setPermisssion(perArr, new Behavior() {
                            @Override
                            public void behavior() {
                                // The tel: URI is built from the same hotline string resource that
                                // the prompt displays.
                                Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +
                                        getResources().getString(R.string.hotline)));
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                            }
                        });
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    /**
     * Rebuilds the pages and dots from data. Each entry gets a full-size FIT_XY ImageView that
     * Glide fills from baseUrl plus the entry's file path, and one dot added to bannerPoint with a
     * 10 px left margin. A new adapter is then installed, and the flip loop starts 2000 ms later.
     */
    private void initBanner() {
        ViewPager.LayoutParams vpParam = new ViewPager.LayoutParams();
        vpParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        vpParam.height = ViewGroup.LayoutParams.MATCH_PARENT;

        ViewPager.LayoutParams pointParam = new ViewPager.LayoutParams();
        pointParam.width = 5;
        pointParam.height = 5;

        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        margin.setMargins(10, 0, 0, 0);
        // Both parallel lists start empty here, so index i in vpCol, pointCol and data always
        // refers to the same entry.
        vpCol.clear();
        pointCol.clear();
        for (int i = 0; i < data.size(); i++) {
            // A final copy of i is captured by the click listener so that each page opens its own
            // entry.
            final int position = i;
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(vpParam);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(Urls.baseUrl + data.get(i).getFileUrl()).placeholder(R.drawable.def_banner2).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A banner click needs a stored teacher number and an INFO value other than
                    // "10" or "20". WebActivity then opens with the entry's title as "name" and
                    // its url as "id", whatever the position.
                    if (SpUtil.getString(MainActivity.this,SpUtil.TEACHERNO,"").isEmpty()){
                        toast(MainActivity.this,"请填写加盟信息");
                    } else if(SpUtil.getString(MainActivity.this,SpUtil.INFO,"").equals("10")) {
                        toast(MainActivity.this,"资料审核中,该功能不能使用");
                    }else if (SpUtil.getString(MainActivity.this,SpUtil.INFO,"").equals("20")){
                        toast(MainActivity.this,"审核未通过");
                    } else if (position == 0) {
                        Intent i = new Intent(MainActivity.this,WebActivity.class);
                        i.putExtra("name",data.get(0).getTitle());
                        i.putExtra("id",data.get(0).getUrl());
                        startActivity(i);
                    } else {
                        Intent i = new Intent(MainActivity.this,WebActivity.class);
                        i.putExtra("name",data.get(position).getTitle());
                        i.putExtra("id",data.get(position).getUrl());
                        startActivity(i);
                    }
                }
            });
            vpCol.add(imageView);

            ImageView pointView = new ImageView(this);
            pointView.setLayoutParams(pointParam);
            pointCol.add(pointView);
            // Dot 0 starts filled, matching the first page the ViewPager shows after setAdapter.
            if (i == 0) {
                pointCol.get(i).setBackgroundResource(R.drawable.banner_fullpoint);
            } else {
                pointCol.get(i).setBackgroundResource(R.drawable.banner_point);
            }

            binding.bannerPoint.addView(pointCol.get(i), margin);
        }

        bannerAdapter = new BannerAdapter(vpCol);
        binding.banner.setAdapter(bannerAdapter);
        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Repaints every dot so only the selected index is filled; for example, selecting
                // page 2 of 3 gives hollow, hollow, filled.
                for (int i = 0; i < pointCol.size(); i++) {
                    if (i != position) {
                        pointCol.get(i).setBackgroundResource(R.drawable.banner_point);
                    } else {
                        pointCol.get(i).setBackgroundResource(R.drawable.banner_fullpoint);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        handler.sendEmptyMessageDelayed(0, 2000);
    }

    //轮播图自动翻页,到最后一页后回到第一页
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Wrap rule, traced with 3 pages: 0 goes to 1, 1 goes to 2, and at 2 the next index
            // equals the size 3, so the pager returns to 0.
            if ((binding.banner.getCurrentItem() + 1) == vpCol.size()) {
                binding.banner.setCurrentItem(0);
            } else {
                binding.banner.setCurrentItem(binding.banner.getCurrentItem() + 1);
            }

            // isrunning is never set to false here; onDestroy removes the pending flip, which ends
            // the loop.
            if (isrunning) {
                handler.sendEmptyMessageDelayed(0, 3000);
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending flip so handleMessage never runs against this destroyed screen's
        // binding.
        handler.removeCallbacksAndMessages(null);
        // Clears the static only while it still points here, so a newer MainActivity that has
        // already set instance keeps it.
        if (instance == this) {
            instance = null;
        }
        // Cancels the three dialogs that initDialog created.
        alert.cancel();
        picker.cancel();
        alertCall.cancel();
    }

}
