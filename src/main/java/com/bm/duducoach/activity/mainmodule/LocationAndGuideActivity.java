/*
 * Shows a Baidu map with a marker at the place passed in the "address" extra, and feeds the
 * device's own position to the map as my-location data. onCreate initialises the map SDK, inflates
 * the layout, and then init centres the map on the marker and starts a LocationClient that reports
 * about once a second to myListener. onResume, onPause and onDestroy forward the lifecycle to the
 * map view, and onDestroy clears map_view so that later fixes are dropped.
 */
package com.bm.duducoach.activity.mainmodule;

import android.os.Bundle;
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
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.bean.Address;

/**
 * 定位导航: shown once the car is on its way; marks the order's "address" extra on the map and
 * shows the coach's own location from the location client.
 */
public class LocationAndGuideActivity extends NfmomoAc {
    private MapView map_view;
    private BaiduMap mBaiduMap;
    private TextView title;
    private ImageView back;
    private Address address;
    private MyLocationData locData;
    public LocationClient mLocationClient = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //记得在setContentView()之前初始化地图
        SDKInitializer.initialize(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_and_guide);
        init();
    }

    private void init() {
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        map_view = fvb(R.id.map_view);
        title.setText("定位导航");
        initClick();
        // initShow must run before initBaidu because it assigns mBaiduMap, which myListener uses
        // on every fix; the other order could let a fix arrive while mBaiduMap is still null.
        initShow();
        initBaidu();
    }

    /**
     * 在地图上标出预约地点，并以它为中心
     */
    private void initShow() {
        // The extras, the parcel and both coordinates are used without checks. A null coordinate
        // string makes parseDouble throw NullPointerException, and a non-numeric one throws
        // NumberFormatException.
        address = getIntent().getExtras().getParcelable("address");
        // LatLng takes latitude first: "39.9" and "116.4" give a point at 39.9 N, 116.4 E.
        LatLng point1 = new LatLng(Double.parseDouble(address.getLatitude()), Double.parseDouble(address.getLongitude()));
        BitmapDescriptor bitmap1 = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        OverlayOptions option1 = new MarkerOptions().position(point1).icon(bitmap1).title(address.getAddress());
        mBaiduMap = map_view.getMap();
        mBaiduMap.addOverlay(option1);
        // Zoom level 17 centres the map closely on the marker, and animateMapStatus moves there
        // with an animation instead of jumping.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(point1, 17);
        mBaiduMap.animateMapStatus(u);
    }

    private void initBaidu() {
        // 定位初始化 =========================================================
        mLocationClient = new LocationClient(getApplicationContext());
        // The listener is registered before start so that no fix is delivered without a receiver.
        mLocationClient.registerLocationListener(myListener);
        initLocation();
        mLocationClient.start();
    }

    private void initClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * This field initialiser runs during construction, before onCreate, so myListener already
     * exists when initBaidu registers it.
     */
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || map_view == null)
                return;
            // The accuracy circle uses the fix's radius, while direction is a fixed 100 degrees
            // and does not follow the device's heading.
            locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
        }
    };

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");// 可选，默认gcj02，设置返回的定位结果坐标系
        // This gives a fresh fix about every second until onDestroy stops the client.
        int span = 1000;
        option.setScanSpan(span);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        // Together with setIsNeedAddress this asks for address text in each fix, but myListener
        // reads only the coordinates and the radius.
        option.setAddrType("all");
        option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);// 可选，默认false,设置是否使用gps
        option.setLocationNotify(true);// 可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);// 可选，默认false，设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(true);// 可选，默认false，设置是否需要POI结果
        option.setIgnoreKillProcess(false);// 可选，默认true，设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);// 可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        mLocationClient.setLocOption(option);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        map_view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        map_view.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 退出时停止定位
        mLocationClient.stop();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        map_view.onDestroy();
        // Clearing map_view makes myListener's null check drop any fix delivered after the map is
        // destroyed.
        map_view = null;
    }
}
