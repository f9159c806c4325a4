/*
 * Shows the installed version name and, on request, checks the server for a newer build. okUpdate
 * posts the installed version and passes the returned version to compare, then saves the returned
 * APK path in url. compare opens a dialog; its confirm button calls okDownload, which saves the
 * file under /sdcard/temp/ and, once storage permission is handled, starts the package installer
 * on it. url is always assigned before the user can tap confirm, because the dialog only reacts
 * after the response callback has returned.
 */
package com.bm.duducoach.activity.personal;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.bean.UpdateBean;
import com.bm.duducoach.databinding.ActivityUpdateBinding;
import com.bm.duducoach.dialog.AlertDialog;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;

import java.io.File;

import okhttp3.Request;
import okhttp3.Response;

public class UpdateActivity extends NfmomoAc {

	private TextView title;
	private ImageView back;

	/**
	 * Relative APK path from the most recent accepted update response; null until a check
	 * succeeds.
	 */
	private String url;
	private ActivityUpdateBinding binding;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		binding = DataBindingUtil.setContentView(this, R.layout.activity_update);
        init();
	}
	private void init() {
		title = fvb(R.id.tv_top_title);
		back = fvb(R.id.iv_nfmomo_leftbtn);

		title.setText("版本");
		binding.edition.setText(Block.getVersionName(this));

		initClick();
	};

	private void okUpdate() {
		// Sends the fixed type "ANDROID" and platType "1" with the installed version name.
		OkHttpUtils.post(Urls.update).params("type", "ANDROID").params("versionId", Block.getVersionName(this))
				.params("platType", "1").execute(new ResultCallback<UpdateBean>(this,loading) {

					@Override
					public void onResponse(boolean isFromCache, UpdateBean bean, Request request, Response response) {
						if (Block.verifyBean(UpdateActivity.this, bean)) {
							compare(bean.getData().getAndroid_version());
							url = bean.getData().getAndroid_url();
						}
					}
				});

	}

	// 下载更新
	private void okDownload() {
		// Downloads baseUrl plus the stored path into /sdcard/temp/duducoach.apk and hands the
		// saved File to onResponse.
		OkHttpUtils.get(Urls.baseUrl + url).tag(this).execute(new FileCallback("/sdcard/temp/", "duducoach.apk") {

			@Override
			public void onResponse(boolean isFromCache, final File file, Request request, @Nullable Response response) {

				// 安装
				String[] permissions = {
						Manifest.permission.WRITE_EXTERNAL_STORAGE
				};
				// The install intent is only built inside behavior, which setPermisssion runs with
				// the write-storage permission.
				setPermisssion(permissions, new Behavior() {
					
					@Override
					public void behavior() {
						Intent intent = new Intent();
			    		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			            intent.setAction(Intent.ACTION_VIEW);
			            // Uses the APK MIME type so the system package installer opens the
			            // downloaded file; the intent carries FLAG_ACTIVITY_NEW_TASK.
			            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			            startActivity(intent);
					}
				});
			}
		});
	}

	/**
	 * Compares the server and installed versions part by part, as major, then minor, then patch.
	 * With server "1.2.0" and installed "1.1.5", the majors are equal and the minor 2 is greater
	 * than 1, so the update dialog opens. A server value equal to or lower than the installed one
	 * ends in the up-to-date message.
	 */
	private void compare(String verson) {
		String myVerson = Block.getVersionName(this);

		if (Integer.parseInt(verson.split("\\.")[0]) > Integer.parseInt(myVerson.split("\\.")[0])) {
			dialogUpdate();
		} else {
			if (Integer.parseInt(verson.split("\\.")[0]) == Integer.parseInt(myVerson.split("\\.")[0])
					&& Integer.parseInt(verson.split("\\.")[1]) > Integer.parseInt(myVerson.split("\\.")[1])) {
				dialogUpdate();
			} else {
				if (Integer.parseInt(verson.split("\\.")[0]) == Integer.parseInt(myVerson.split("\\.")[0])
						&& Integer.parseInt(verson.split("\\.")[1]) == Integer.parseInt(myVerson.split("\\.")[1])
						&& Integer.parseInt(verson.split("\\.")[2]) > Integer.parseInt(myVerson.split("\\.")[2])) {
					dialogUpdate();
				} else {
					dialogMsg(this, "当前版本已是最新!");
				}
			}
		}
	}
	/**
	 * Builds a new dialog on each call. Confirming shows a toast and starts the download;
	 * declining only dismisses it.
	 */
	private void dialogUpdate(){
		AlertDialog alert = new AlertDialog.Builder(UpdateActivity.this).setContent("检测到新版本\n是否立即更新?")
				.setPositiveButton("是", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						toast(UpdateActivity.this, "后台自动下载中...");
						okDownload();
					}
				}).setNegativeButton("否", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();
		alert.show();
	}
	private void initClick(){
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Every tap sends a fresh version check and may show another dialog.
		binding.update.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				okUpdate();
			}
		});
	}

}
