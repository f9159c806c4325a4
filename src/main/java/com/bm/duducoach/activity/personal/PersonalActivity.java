/*
 * Shows the logged-in coach's profile screen and routes to the coach's sub-screens. Both onCreate
 * and onRestart run okGetInfo and okRedPoint, each keyed by the teacher number stored in SpUtil,
 * and their callbacks write into the data-bound views. The profile callback also caches the star
 * and score values in SpUtil. Most click handlers read the cached INFO value on every tap to
 * decide between a toast and starting a screen. The logout dialog is built once in init;
 * confirming it runs okWheel, which clears the stored login values, closes MainActivity and this
 * screen, and opens LoginActivity.
 */
package com.bm.duducoach.activity.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.activity.mainmodule.MainActivity;
import com.bm.duducoach.activity.order.OrderActivity;
import com.bm.duducoach.activity.usermodule.GuideActivity;
import com.bm.duducoach.activity.usermodule.LoginActivity;
import com.bm.duducoach.activity.usermodule.SignupActivity;
import com.bm.duducoach.bean.BaseBean;
import com.bm.duducoach.bean.PersonalInfoBean;
import com.bm.duducoach.bean.RedPointBean;
import com.bm.duducoach.databinding.ActivityPersonalBinding;
import com.bm.duducoach.dialog.AlertDialog;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.bumptech.glide.Glide;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

public class PersonalActivity extends NfmomoAc {

	/**
	 * Views from the shared top bar, found with fvb; cancel is the top-right text, which is made
	 * visible and opens the logout dialog.
	 */
	private TextView title,cancel;
	private ImageView back;

	private String starNum = "";	
	private ActivityPersonalBinding binding;
	/**
	 * Built once by initDialog and shown again on each tap of the top-right text.
	 */
	private AlertDialog alert;
	
	@Override
	protected void onRestart() {
		// Refetches profile and red-point state whenever the activity comes back from being
		// stopped, so the views show current server data after returning from another screen.
		super.onRestart();
		okGetInfo();

		okRedPoint();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The binding must exist before init and before either request, because initClick and both
		// response callbacks write into binding views.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_personal);
        init();
        
        okGetInfo();

        okRedPoint();
	}
	/**
	 * Runs initDialog before initClick, so alert is already set when the top-right listener is
	 * attached.
	 */
	private void init() {
		title = fvb(R.id.tv_top_title);
		back = fvb(R.id.iv_nfmomo_leftbtn);
		cancel = fvb(R.id.tv_top_right);		

		title.setText("个人中心");
		cancel.setVisibility(View.VISIBLE);
		
		initDialog();
		initClick();
	};

	// 获取头像，电话号码，姓名等

	protected void okGetInfo() {
		// Tagged with this activity; when no teacher number is stored, the teaNo parameter is sent
		// as an empty string.
		OkHttpUtils.post(Urls.personalinfo).tag(this)
				.params("teaNo", SpUtil.getString(this, SpUtil.TEACHERNO, ""))
				.execute(new ResultCallback<PersonalInfoBean>(this,loading) {

					@Override
					public void onResponse(boolean isFromCache,
							PersonalInfoBean bean, Request request,
							Response response) {
						// Views and cached values change only when verifyBean accepts the bean;
						// otherwise the screen keeps whatever it showed before.
						if (Block.verifyBean(PersonalActivity.this, bean)) {
							
							// The head URL from the server is relative and gets baseUrl prepended;
							// R.drawable.pic is shown while loading and also on failure.
							Glide.with(PersonalActivity.this)
							.load(Urls.baseUrl + bean.getData().getHeadUrl())
							.dontTransform()
							.dontAnimate()
							.centerCrop()
							.placeholder(R.drawable.pic)
							.error(R.drawable.pic)
							.into(binding.face);
							
							binding.phone.setText("电话\n"+ bean.getData().getPhone());
							binding.name.setText("姓名\n" + bean.getData().getTeaName());
							binding.coachno.setText("教练号\n" + bean.getData().getTeaNo());
							binding.orderAmount.setText(bean.getData().getOrderNum());
							// An empty rate is replaced by four spaces rather than left as empty
							// text.
							if (bean.getData().getGoodRatHalf().isEmpty()) {
								binding.goodPercent.setText("    ");
							} else {
								binding.goodPercent.setText(bean.getData().getGoodRatHalf());
							}							
							// A result of "" or "0" hides the rating bar, and INVISIBLE still
							// keeps its space in the layout; any other value is parsed as an
							// integer, so "4" sets a rating of 4.
							if (bean.getData().getResult().equals("") || bean.getData().getResult().equals("0")) {
								binding.star.setVisibility(View.INVISIBLE);
							} else {
								binding.star.setVisibility(View.VISIBLE);
								binding.star.setRating(Integer.parseInt(bean.getData().getResult()));
							}
							
							// Written on every accepted response, so an empty result or score also
							// overwrites the earlier cached value.
							SpUtil.setString(PersonalActivity.this, SpUtil.STARNUM, bean.getData().getResult());
							SpUtil.setString(PersonalActivity.this, SpUtil.GOODPERCENT, bean.getData().getScore());
						}
					}
				});
	}

	// 小红点，消息
	protected void okRedPoint() {

		// Asks for the first page of up to 10 messages addressed to the stored teacher number.
		OkHttpUtils.post(Urls.msglist).tag(this)
				.params("toUser", SpUtil.getString(this, SpUtil.TEACHERNO, ""))
				.params("pageNum", "1")
				.params("numPerPage", "10")
				.execute(new ResultCallback<RedPointBean>(this,loading) {

					@Override
					public void onResponse(boolean isFromCache,
							RedPointBean bean, Request request, Response response) {
						if (Block.verifyBean(PersonalActivity.this, bean)) {
							// Only an isRead value of exactly "Y" shows the red point; any other
							// value hides it.
							if (bean.getData().getIsRead().equals("Y")) {
								binding.tvRedpoint.setVisibility(View.VISIBLE);
							} else {
								binding.tvRedpoint.setVisibility(View.INVISIBLE);
							}
						}
					}
				});
	}

	private void initDialog() {
		// The confirm button dismisses the dialog and then starts the logout request; the cancel
		// button only dismisses it.
		alert = new AlertDialog.Builder(this)
				.setContent("您确定要注销")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								okWheel();
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create();
	}

	// 注销
	protected void okWheel() {
		// Sends the stored teacher number with isDraw set to "1"; nothing local is cleared unless
		// the server response passes verifyBean.
		OkHttpUtils.post(Urls.wheel)
				.tag(this)
				.params("teaNo",
						SpUtil.getString(this, SpUtil.TEACHERNO, ""))
				.params("isDraw", "1")
				.execute(new ResultCallback<BaseBean>(this,loading) {

					@Override
					public void onResponse(boolean isFromCache,
							BaseBean bean, Request request, Response response) {
						if (Block.verifyBean(PersonalActivity.this, bean)) {

							SpUtil.setString(PersonalActivity.this,
									SpUtil.WHEEL, "1");

							// MainActivity.instance is a static reference, and the null check lets
							// logout work when the main screen no longer exists.
							if (MainActivity.instance != null) {
								MainActivity.instance.finish();
							}

							// Blanks the stored login values, so later reads of TEACHERNO return
							// "" (for example, the message button then shows its dialog instead of
							// opening a screen).
							SpUtil.setString(PersonalActivity.this,
									SpUtil.TEACHERNO, "");
							SpUtil.setString(PersonalActivity.this, SpUtil.PHONE, "");
							SpUtil.setString(PersonalActivity.this, SpUtil.SAVESECRET, "");
							SpUtil.setString(PersonalActivity.this, SpUtil.FACE, "");
							SpUtil.setString(PersonalActivity.this, SpUtil.SECRET, "");
							SpUtil.setString(PersonalActivity.this, SpUtil.INFO, "");

							Intent i = new Intent(PersonalActivity.this,
									LoginActivity.class);
							startActivity(i);

							// Finishing after starting LoginActivity removes this screen from the
							// back stack.
							finish();
						}
					}
				});
	}
	private void initClick(){
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {		
			
			@Override
			public void onClick(View v) {
				alert.show();
			}
		});
		// Reads INFO fresh on each tap: "10" and "20" each show a toast and block navigation, and
		// any other value, including an empty one, opens ChangePhoneActivity. Orders, income,
		// score, settings and guide use the same gate.
		binding.changePersonalInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 修改手机号
				if (SpUtil.getString(PersonalActivity.this, SpUtil.INFO, "").equals("10")) {
					toast(PersonalActivity.this, "资料审核中,该功能不能使用");
				} else if (SpUtil.getString(PersonalActivity.this, SpUtil.INFO, "").equals("20")) {
					toast(PersonalActivity.this, "审核未通过");
				} else {
					Intent i = new Intent(PersonalActivity.this,
						ChangePhoneActivity.class);
					startActivity(i);
				}
			}
		});
		binding.myOrder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 我的订单
				if (SpUtil.getString(PersonalActivity.this, SpUtil.INFO, "").equals("10")) {
					toast(PersonalActivity.this, "资料审核中,该功能不能使用");
				} else if (SpUtil.getString(PersonalActivity.this, SpUtil.INFO, "").equals("20")) {
					toast(PersonalActivity.this, "审核未通过");
				} else {
					Intent i = new Intent(PersonalActivity.this, OrderActivity.class);
					startActivity(i);
				}
			}
		});
		binding.myMessage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 消息
				if (SpUtil.getString(PersonalActivity.this, SpUtil.TEACHERNO, "").isEmpty()) {
					// The messages screen is gated on the stored teacher number instead of INFO;
					// an empty number shows a dialog rather than a toast.
					dialogMsg(PersonalActivity.this, "请填写个人资料");
				} else {
					Intent i = new Intent(PersonalActivity.this, MessageActivity.class);
					startActivity(i);
				}
			}
		});
		binding.myIncome.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 收入
				if (SpUtil.getString(PersonalActivity.this, SpUtil.INFO, "").equals("10")) {
					toast(PersonalActivity.this, "资料审核中,该功能不能使用");
				} else if (SpUtil.getString(PersonalActivity.this, SpUtil.INFO, "").equals("20")) {
					toast(PersonalActivity.this, "审核未通过");
				} else {
					Intent i = new Intent(PersonalActivity.this, IncomeActivity.class);
					startActivity(i);
				}
			}
		});
		binding.myScore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 评分
				if (SpUtil.getString(PersonalActivity.this, SpUtil.INFO, "").equals("10")) {
					toast(PersonalActivity.this, "资料审核中,该功能不能使用");
				} else if (SpUtil.getString(PersonalActivity.this, SpUtil.INFO, "").equals("20")) {
					toast(PersonalActivity.this, "审核未通过");
				} else {
					Intent i = new Intent(PersonalActivity.this, MyScoreActivity.class);
					startActivity(i);
				}
			}
		});
		binding.changePassword.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 修改密码
				Intent i = new Intent(PersonalActivity.this, ChangeMsgActivity.class);
				// Change password has no gate and always opens ChangeMsgActivity.
				startActivity(i);
			}
		});
		binding.setting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 系统设置
				if (SpUtil.getString(PersonalActivity.this, SpUtil.INFO, "").equals("10")) {
					toast(PersonalActivity.this, "资料审核中,该功能不能使用");
				} else if (SpUtil.getString(PersonalActivity.this, SpUtil.INFO, "").equals("20")) {
					toast(PersonalActivity.this, "审核未通过");
				} else {
					Intent i = new Intent(PersonalActivity.this, SettingActivity.class);
					startActivity(i);
				}
			}
		});
		binding.guide.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 使用指南
				if (SpUtil.getString(PersonalActivity.this, SpUtil.INFO, "").equals("10")) {
					toast(PersonalActivity.this, "资料审核中,该功能不能使用");
				} else if (SpUtil.getString(PersonalActivity.this, SpUtil.INFO, "").equals("20")) {
					toast(PersonalActivity.this, "审核未通过");
				} else {
					Intent i = new Intent(PersonalActivity.this, GuideActivity.class);
					startActivity(i);
				}
			}
		});
		binding.uploadInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Reverses the other gates: only an INFO value of "20" opens SignupActivity, with
				// comefrom set to "1". A value of "10" shows one dialog, and every other value,
				// including an empty one, shows the other dialog.
				if (SpUtil.getString(PersonalActivity.this, SpUtil.INFO, "").equals("10")) {
					dialogMsg(PersonalActivity.this, "资料审核中,该功能不能使用");
				} else if (SpUtil.getString(PersonalActivity.this, SpUtil.INFO, "").equals("20")) {
					Intent i = new Intent(PersonalActivity.this, SignupActivity.class);
					i.putExtra("comefrom", "1");
					startActivity(i);
				} else {
					dialogMsg(PersonalActivity.this, "资料审核通过,不能修改!");
				}
			}
		});
	}
}
