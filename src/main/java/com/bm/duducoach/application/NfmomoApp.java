package com.bm.duducoach.application;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;

public class NfmomoApp extends Application{
	/**
	 * Shared, mutable list that any class can read or change; onCreate fills it with the two
	 * transmission choices in a fixed order.
	 */
	public static ArrayList<String> carType = new ArrayList<String>();

	@Override
	public void onCreate() {
		super.onCreate();
		
		//网络初始化
		OkHttpUtils.init(this);

		//推送初始化
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);

		//地图初始化
		SDKInitializer.initialize(getApplicationContext());

		// The list is static and lives as long as the process, so it is cleared before adding to
		// keep exactly these two entries if onCreate runs again in the same process.
		carType.clear();
		carType.add("手动挡");
		carType.add("自动挡");

	}
	
	
	/**
	 * Glide runs disk cache clearing synchronously on the calling thread, so call this off the
	 * main thread; the memory cache may only be cleared on the main thread, so that is posted there.
	 */
	public void clearGlideCache() {
		Glide.get(getApplicationContext()).clearDiskCache();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Glide.get(getApplicationContext()).clearMemory();
			}
		});
	}
}
