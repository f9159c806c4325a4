/*
 * Shows a live map of the coach's position and a running practice timer for one order, and ends
 * the practice on request. On creation it reads the order extras, starts the Baidu location
 * client, and asks the server for the practice's starting count, which seeds a CountDownTimer that
 * refreshes the time label about once a minute. Each location fix redraws a single car marker and
 * centres the map on the first fix. Confirming the end dialog posts the game-over request, and on
 * success it closes any open order detail screen and reopens it with a new "from" code.
 */
package com.bm.duducoach.activity.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.activity.order.OrderDetailActivity;
import com.bm.duducoach.bean.BaseBean;
import com.bm.duducoach.bean.BeginTimeBean;
import com.bm.duducoach.databinding.ActivityBaidumapTimeBinding;
import com.bm.duducoach.dialog.AlertDialog;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

public class BaidumapTimeActivity extends NfmomoAc {
    private ActivityBaidumapTimeBinding binding;
    private TextView title;
    private ImageView back;
    private BaiduMap mBaiduMap;
    /**
     * True until the first location fix arrives, so the map zooms to the coach only once rather
     * than on every one-second update.
     */
    private boolean isFirstLoc = true;
    private MyLocationData locData;
    public LocationClient mLocationClient = null;
    private BitmapDescriptor mCurrentMarker = null;
    private MapStatusUpdate u;
    private String orderId;
    private String from;
    private String orderNo;
    /**
     * Running count shown as two parts, count / 60 and count % 60. It is seeded from the server
     * and then raised by one on each timer tick.
     */
    private Integer beginTime = 0;
    /**
     * Tracks whether the marker's info window is open, so that each marker tap toggles it. It
     * outlives the marker objects that are rebuilt on every fix.
     */
    private boolean isShow1 = false;
    /**
     * The single active timer. It is cancelled before being replaced and again in onDestroy, so
     * that no two timers raise beginTime at once.
     */
    private CountDownTimer cdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //记得在setContentView()之前初始化地图
        SDKInitializer.initialize(getApplicationContext());
        super.onCreate(savedInstanceState);
        // The SDK is initialised above before this inflation, because the layout contains the map
        // view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_baidumap_time);
        init();
        // This must run after init(), because the request sends orderId, which init() reads from
        // the extras.
        okBeginTime();
    }

    private void init() {
        // The launching Intent must carry extras with "from", "id" and "no". The "from" value
        // later picks the back and finish routes.
        from = getIntent().getExtras().getString("from");
        orderId = getIntent().getExtras().getString("id");
        orderNo = getIntent().getExtras().getString("no");
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        title.setText("计费");
        initClick();
        initBaidu();
    }

    /**
     * Fetches the practice's starting count for this order. Only when the response passes
     * Block.verifyBean and its data is non-empty does it show the value and start the ticking
     * timer.
     */
    private void okBeginTime() {
        OkHttpUtils
                .post(Urls.begintime)
                .tag(this)
                .params("id", orderId)
                .execute(new ResultCallback<BeginTimeBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, BeginTimeBean bean, Request request,
                                           Response response) {
                        if (Block.verifyBean(BaidumapTimeActivity.this, bean)) {
                            //得到时间戳
                            if (!Block.isEmpty(bean.getData())) {
                                // The data must be a plain integer string, or parseInt throws. For
                                // example, "125" shows as the parts 2 and 5, and the timer then
                                // carries on from 125.
                                beginTime = Integer.parseInt(bean.getData());
                                binding.time.setText(Block.format2BitInt(beginTime / 60) + ":" + Block.format2BitInt(beginTime % 60));
                                setBeginTime();
                            }
                        }
                    }

                });
    }

    /**
     * Ends the practice on the server, sending the order id and the stored teacher number, or ""
     * if none is stored. It runs only after the user confirms in setGameOverDialog.
     */
    private void okGameOver() {
        OkHttpUtils
                .post(Urls.gameover)
                .tag(this)
                .params("id", orderId)
                .params("teaNo", SpUtil.getString(this, SpUtil.TEACHERNO, ""))
                .execute(new ResultCallback<BaseBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, BaseBean bean, Request request,
                                           Response response) {
                        if (Block.verifyBean(BaidumapTimeActivity.this, bean)) {
                            // Any open detail screen is closed first, so the one started below
                            // does not sit on top of a stale copy.
                            if (OrderDetailActivity.instance != null) {
                                OrderDetailActivity.instance.finish();
                            }
                            // "from" 3 or 5 reopens the detail screen with code "9", and 4 or 6
                            // reopens it with "10". Any other value leaves this screen open after
                            // a successful call.
                            if (from.equals("3") || from.equals("5")) {
                                finish();
                                Intent intent = new Intent(BaidumapTimeActivity.this, OrderDetailActivity.class);
                                intent.putExtra("from", "9");
                                intent.putExtra("orderno", orderNo);
                                startActivity(intent);
                            } else if (from.equals("4") || from.equals("6")) {
                                finish();
                                Intent intent = new Intent(BaidumapTimeActivity.this, OrderDetailActivity.class);
                                intent.putExtra("from", "10");
                                intent.putExtra("orderno", orderNo);
                                startActivity(intent);
                            }
                        }
                    }

                });
    }

    /**
     * Replaces any running timer with a fresh one that updates the label from the current
     * beginTime.
     */
    private void setBeginTime() {
        if (cdt != null) {
            cdt.cancel();
        }
        // The total is 60,000,000 ms with a 60,000 ms interval, so the timer ticks about once a
        // minute for up to roughly 1000 ticks, and onFinish does nothing.
        cdt = new CountDownTimer(60 * 1000000, 60 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // CountDownTimer calls onTick straight away on start, so the value already shown
                // is redrawn first. Each later tick shows the raised value, for example 125 and
                // then 126 one minute later.
                binding.time.setText(Block.format2BitInt(beginTime / 60) + ":" + Block
                        .format2BitInt(beginTime % 60));
                beginTime++;
            }

            @Override
            public void onFinish() {

            }
        };
        cdt.start();
    }

    /**
     * Gets the map from the bound view and sets up location. The listener is registered and the
     * options are applied before start(), so the first fix already uses them.
     */
    private void initBaidu() {
        // 地图初始化 =========================================================
        mBaiduMap = binding.map.getMap();
        // 定位初始化 =========================================================
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        initLocation();


        mLocationClient.start();

        // 使能交通图
        mBaiduMap.setTrafficEnabled(true);
    }

    private void initClick() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back from "from" 3 or 4 reopens the detail screen. Any other value simply closes
                // this screen.
                if (from.equals("3") || from.equals("4")) {
                    finish();
                    Intent intent = new Intent(BaidumapTimeActivity.this, OrderDetailActivity.class);
                    // The code is raised by 2, so "3" becomes "5" and "4" becomes "6". These are
                    // the codes okGameOver maps to "9" and "10".
                    intent.putExtra("from", String.valueOf(Integer.parseInt(from) + 2));
                    intent.putExtra("orderno", orderNo);
                    startActivity(intent);
                } else {
                    finish();
                }
            }
        });
        binding.over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确认结束
                setGameOverDialog();
            }
        });
    }

    /**
     * Runs on every fix, about once a second given the scan span. It stops early on a null
     * location or once the map view is gone.
     */
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置

            if (location == null || binding.map == null)
                return;
            // The direction is fixed at 100, and the accuracy radius comes from the fix.
            locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // Clearing the map first leaves only the newest car marker on the map.
            mBaiduMap.clear();
            LatLng point1 = new LatLng(location.getLatitude(), location.getLongitude());
            BitmapDescriptor bitmap1 = BitmapDescriptorFactory
                    .fromResource(R.drawable.locationcar);
            OverlayOptions option1 = new MarkerOptions().position(point1).icon(bitmap1).title("教练");
            final Marker marker1 = (Marker) mBaiduMap.addOverlay(option1);
            // The click listener is set again on each fix, so it always compares against the
            // marker just added.
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // 判断是属于哪一个marker被点击
                    if (marker.equals(marker1)) {
                        // 创建文字
                        TextView text = new TextView(getApplicationContext());
                        text.setText("车辆位置");
                        text.setTextColor(getResources().getColor(R.color.white));
                        text.setBackground(getResources().getDrawable(
                                R.drawable.shape_button));
                        text.setPadding(10, 10, 10, 10);
                        InfoWindow mInfoWindow = new InfoWindow(text, point1, -70);
                        // Opens the window on the first tap and hides it on the next. The shared
                        // flag keeps that state across marker rebuilds.
                        if (!isShow1) {
                            mBaiduMap.showInfoWindow(mInfoWindow);
                            isShow1 = true;
                        } else {
                            mBaiduMap.hideInfoWindow();
                            isShow1 = false;
                        }
                    }
                    return false;
                }
            });
            // Zooms to level 17 on the first fix only. Later fixes move the marker without moving
            // the camera.
            if (isFirstLoc) {
                isFirstLoc = false;
                u = MapStatusUpdateFactory.newLatLngZoom(point1, 17);
                mBaiduMap.animateMapStatus(u);
            }

            // These lines only log the address details of the fix and change nothing on screen.
            String address = location.getAddrStr();// 获取详细地址信息
            Log.i("======", String.valueOf(address));
            Log.i("==getCity=", String.valueOf(location.getCity()));// 获取城市
            Log.i("==getCityCode=", String.valueOf(location.getCityCode()));// 获取城市编码
            Log.i("==getCountry=", String.valueOf(location.getCountry()));// 获取国家
            Log.i("==CountryCode=", String.valueOf(location.getCountryCode()));//
            // 获取国家代码
            Log.i("==getDistrict=", String.valueOf(location.getDistrict()));// 获取城镇区信息[返回数据不同，可能拿不到该项数据]
            Log.i("==getCoorType=", location.getCoorType());
            Log.i("==getPoiList=", String.valueOf(location.getPoiList()));// 获取当前位置周边POI商户信息[返回数据不同，可能拿不到该项数据]
        }

    };

    /**
     * Sets the location options: high accuracy, bd09ll coordinates, a one-second scan span, GPS
     * on, and address, description and POI data requested.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");// 可选，默认gcj02，设置返回的定位结果坐标系
        int span = 1000;
        // With 1000 ms, the client reports repeatedly rather than once, and this drives the marker
        // refresh in myListener.
        option.setScanSpan(span);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setAddrType("all");
        option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);// 可选，默认false,设置是否使用gps
        option.setLocationNotify(true);// 可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);// 可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);// 可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);// 可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);// 可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        mLocationClient.setLocOption(option);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        binding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        binding.map.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the client here ends the location callbacks that draw on the map.
        mLocationClient.stop();
        // MapView的生命周期与Activity同步，当activity销毁时需调用MapView.onDestroy()
        binding.map.onDestroy();
        // Cancelling the timer ensures no tick writes to the binding after the screen is
        // destroyed.
        if (cdt != null) {
            cdt.cancel();
        }
    }

    /**
     * Asks for confirmation before ending the practice. Only the positive button calls okGameOver,
     * and the negative button just closes the dialog.
     */
    private void setGameOverDialog() {
        //结束练习确认框
        AlertDialog alert =
                new AlertDialog.Builder(this)
                        .setContent("确定结束练习吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                okGameOver();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
        alert.show();
    }
}
