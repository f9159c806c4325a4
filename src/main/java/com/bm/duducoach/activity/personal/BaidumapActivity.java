/*
 * Shows one location on a Baidu map: reads an Address from the intent extras under "address",
 * parses its latitude and longitude strings into a point, places a marker there and zooms to it at
 * level 17. Tapping that marker toggles a small label above it, and the MapView receives the
 * activity's resume, pause and destroy calls.
 */
package com.bm.duducoach.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.bean.Address;

public class BaidumapActivity extends NfmomoAc{
	/**
	 * True while the label window is shown; each tap on the marker flips it.
	 */
	private boolean isShow1 =false;
	private MapView map_view;
	private BaiduMap mBaiduMap;
	private TextView title;
	private ImageView back;
	private Address address;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView so the map SDK is ready when the layout's
		// MapView is inflated.
		SDKInitializer.initialize(getApplicationContext());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidumap);
		init();
	}
	private void initShow() {
		address= getIntent().getExtras().getParcelable("address");
		// Double.parseDouble throws on text that is not a number, so both fields must hold decimal
		// coordinates.
		final LatLng point1 =new LatLng(Double.parseDouble(address.getLatitude()), Double.parseDouble(address.getLongitude()));
		BitmapDescriptor bitmap1= BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
		OverlayOptions option1 = new MarkerOptions().position(point1).icon(bitmap1).title(address.getAddress());
		// 在地图上添加Marker，并显示  
		mBaiduMap = map_view.getMap();
		final Marker marker1 = (Marker) (mBaiduMap.addOverlay(option1));
       mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			
			@Override
			public boolean onMarkerClick(Marker marker) {
				// Only the marker added here toggles the window; taps on any other marker fall
				// through to the return.
				if (marker.equals(marker1)) {
					// 创建InfoWindow，传入经纬度坐标，-70表示在y轴上的偏移量
					TextView tv=new TextView(getApplicationContext());
			        tv.setText("预约地点");
			        tv.setTextColor(getResources().getColor(R.color.white));
			        tv.setBackground(getResources().getDrawable(R.drawable.shape_button));
			        tv.setPadding(10, 10, 10, 10);       
					InfoWindow mInfoWindow = new InfoWindow(tv, point1, -70);
					if (!isShow1) {
						mBaiduMap.showInfoWindow(mInfoWindow);
						isShow1=true;
					}else {
						mBaiduMap.hideInfoWindow();
						isShow1 = false;
					}
				}
				return false;
			}
		});
		// Level 17 is a street-scale zoom centred on the marker's point.
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(point1, 17);   
		mBaiduMap.animateMapStatus(u); 
		
	}
	private void init() {
		title = fvb(R.id.tv_top_title);
		back = fvb(R.id.iv_nfmomo_leftbtn);
		map_view = fvb(R.id.map_view);
		title.setText("定位");
		initClick();
		// Runs after map_view is found, since initShow reads the map from it.
		initShow();
	}

	private void initClick() {
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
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
		//在activity执行onDestroy时必须调用mMapView.onDestroy()
		map_view.onDestroy();
		// Dropped after destroy so the destroyed view is not kept referenced.
		map_view = null;
		}
}
