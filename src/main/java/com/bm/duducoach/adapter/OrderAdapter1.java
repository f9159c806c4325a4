/*
 * Shows a coach's orders, each row marked unread with a red dot and labelled by the pair of
 * teaStatus and orderType. teaStatus can be 10, 20, 30 or 70, and orderType "1" rows use the
 * practice icon, green stripe and operation date, while "2" rows use the exam icon, purple stripe
 * and test time. Tapping a row opens OrderDetailActivity with the order number and a "from" code
 * from 1 to 8 that encodes the pair. Tapping the location opens a map for the start address, and
 * for statusSub "20" the server is asked first, through okCoachStatus, which map screen to open.
 */
package com.bm.duducoach.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.mainmodule.LocationAndGuideActivity;
import com.bm.duducoach.activity.order.OrderDetailActivity;
import com.bm.duducoach.activity.personal.BaidumapActivity;
import com.bm.duducoach.bean.Address;
import com.bm.duducoach.bean.CoachStatusBean;
import com.bm.duducoach.bean.MyOrderBean;
import com.bm.duducoach.databinding.ItemOrderList1Binding;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Description:备考进行中订单的适配器
 */
public class OrderAdapter1 extends BaseAdapter {
	/**
	 * Used to inflate rows, read resources, show toasts and call startActivity directly, so it is
	 * expected to be an Activity context.
	 */
	private Context context;
	/**
	 * The caller's list, held by reference, and both the click handlers and the network callback
	 * read it again when they run.
	 */
	private ArrayList<MyOrderBean.DataBean.OrderBean> col1 = new ArrayList<MyOrderBean.DataBean.OrderBean>();
	private ItemOrderList1Binding binding;

	public OrderAdapter1(Context context, ArrayList<MyOrderBean.DataBean.OrderBean> col1) {
		this.context = context;
		this.col1 = col1;
	}



	@Override
	public int getCount() {
		return col1.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_order_list1, parent, false);
			convertView = binding.getRoot();
			convertView.setTag(binding);
		} else {
			binding = (ItemOrderList1Binding) convertView.getTag();
		}
		// The car type comes from shared preferences with an empty default, so every row shows the
		// same value.
		binding.cartype.setText(SpUtil.getString(context, SpUtil.CARTYPE,""));


		// The dot is hidden only when isRead is exactly "1", and any other value, including an
		// empty one, shows it.
		if (col1.get(position).getIsRead().equals("1")){
			binding.red.setVisibility(View.GONE);
		}else {
			binding.red.setVisibility(View.VISIBLE);
		}
		// The listener is replaced on each bind so that a recycled row acts on the order at this
		// position.
		binding.location.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//当订单为备考并且已接单的时候去判断当前的状态
				if (col1.get(position).getStatusSub().equals("20")){
					// A server round trip decides between the navigation screen and the plain map,
					// and the coordinate check runs only after the response arrives.
					okCoachStatus(position);
				}else {
					// Both coordinates must be non-empty strings; the start address is passed even
					// if it is empty.
					if (!col1.get(position).getStartLatit().isEmpty()&&!col1.get(position).getStartLongit().isEmpty()){
						// Address is sent as an Intent extra, which compiles only because it is
						// Serializable or Parcelable.
						Address address=new Address();
						address.setAddress(col1.get(position).getStartAdd());
						address.setLatitude(col1.get(position).getStartLatit());
						address.setLongitude(col1.get(position).getStartLongit());
						Intent i=new Intent(context, BaidumapActivity.class);
						i.putExtra("address",address);
						context.startActivity(i);
					}else {
						Toast.makeText(context, "位置信息不完整", Toast.LENGTH_SHORT).show();
					}

				}

			}
		});

		//备考
		if (col1.get(position).getTeaStatus().equals("10") && col1.get(position).getOrderType().equals("1")) {
			// Each branch sets all the row's texts, icon and stripe colour, because a recycled
			// view keeps whatever the previous row set.
			binding.title.setText("预约练车");
			binding.orderType.setText("未确认订单");
			binding.timeTitle.setText("练车时间:");
			binding.subject.setText(col1.get(position).getSubjectDesc());
			binding.icon.setImageResource(R.drawable.item_war_piactice);
			binding.line.setBackgroundColor(context.getResources().getColor(R.color.war_green));
			// Practice rows ("1") show the operation date, while exam rows ("2") show testTimeText
			// instead.
			binding.time.setText(col1.get(position).getOperDateText());

			// The "from" code is 2 × the index of teaStatus in 10, 20, 30, 70, plus orderType;
			// here that is 2 × 0 + 1 = 1.
			binding.jumpDetail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent i = new Intent(context, OrderDetailActivity.class);
					i.putExtra("from", "1");
					i.putExtra("orderno", col1.get(position).getOrderNo());
					context.startActivity(i);
				}
			});

		} else if (col1.get(position).getTeaStatus().equals("10") && col1.get(position).getOrderType().equals("2")) {
			binding.title.setText("约考");
			binding.orderType.setText("未确认订单");
			binding.timeTitle.setText("考试时间:");
			binding.subject.setText(col1.get(position).getSubjectDesc());
			binding.icon.setImageResource(R.drawable.item_war_exam);
			binding.line.setBackgroundColor(context.getResources().getColor(R.color.war_purple));
			binding.time.setText(col1.get(position).getTestTimeText());

			binding.jumpDetail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent i = new Intent(context, OrderDetailActivity.class);
					i.putExtra("from", "2");
					i.putExtra("orderno", col1.get(position).getOrderNo());
					context.startActivity(i);
				}
			});
		} else if (col1.get(position).getTeaStatus().equals("20") && col1.get(position).getOrderType().equals("1")) {
			binding.title.setText("预约练车");
			binding.orderType.setText("已接单");
			binding.timeTitle.setText("练车时间:");
			binding.subject.setText(col1.get(position).getSubjectDesc());
			binding.icon.setImageResource(R.drawable.item_war_piactice);
			binding.line.setBackgroundColor(context.getResources().getColor(R.color.war_green));
			binding.time.setText(col1.get(position).getOperDateText());


			// For teaStatus "20" the index is 1, so the practice row gets 2 × 1 + 1 = 3.
			binding.jumpDetail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent i = new Intent(context, OrderDetailActivity.class);
					i.putExtra("from", "3");
					i.putExtra("orderno", col1.get(position).getOrderNo());
					context.startActivity(i);
				}
			});

		} else if (col1.get(position).getTeaStatus().equals("20") && col1.get(position).getOrderType().equals("2")) {
			binding.title.setText("约考");
			binding.orderType.setText("已接单");
			binding.timeTitle.setText("考试时间:");
			binding.subject.setText(col1.get(position).getSubjectDesc());
			binding.icon.setImageResource(R.drawable.item_war_exam);
			binding.line.setBackgroundColor(context.getResources().getColor(R.color.war_purple));
			binding.time.setText(col1.get(position).getTestTimeText());

			binding.jumpDetail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent i = new Intent(context, OrderDetailActivity.class);
					i.putExtra("from", "4");
					i.putExtra("orderno", col1.get(position).getOrderNo());
					context.startActivity(i);
				}
			});

		} else if (col1.get(position).getTeaStatus().equals("30") && col1.get(position).getOrderType().equals("1")) {
			binding.title.setText("预约练车");
			binding.orderType.setText("进行中");
			binding.timeTitle.setText("练车时间:");
			binding.subject.setText(col1.get(position).getSubjectDesc());
			binding.icon.setImageResource(R.drawable.item_war_piactice);
			binding.line.setBackgroundColor(context.getResources().getColor(R.color.war_green));
			binding.time.setText(col1.get(position).getOperDateText());


			// For teaStatus "30" the index is 2, so the code is 2 × 2 + 1 = 5, and the exam branch
			// below gets 6.
			binding.jumpDetail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent i = new Intent(context, OrderDetailActivity.class);
					i.putExtra("from", "5");
					i.putExtra("orderno", col1.get(position).getOrderNo());
					context.startActivity(i);
				}
			});

		} else if (col1.get(position).getTeaStatus().equals("30") && col1.get(position).getOrderType().equals("2")) {
			binding.title.setText("约考");
			binding.orderType.setText("进行中");
			binding.timeTitle.setText("考试时间:");
			binding.subject.setText(col1.get(position).getSubjectDesc());
			binding.icon.setImageResource(R.drawable.item_war_exam);
			binding.line.setBackgroundColor(context.getResources().getColor(R.color.war_purple));
			binding.time.setText(col1.get(position).getTestTimeText());


			binding.jumpDetail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent i = new Intent(context, OrderDetailActivity.class);
					i.putExtra("from", "6");
					i.putExtra("orderno", col1.get(position).getOrderNo());
					context.startActivity(i);
				}
			});

		} else if (col1.get(position).getTeaStatus().equals("70") && col1.get(position).getOrderType().equals("1")) {
			binding.title.setText("预约练车");
			binding.orderType.setText("已取消");
			binding.timeTitle.setText("练车时间:");
			binding.subject.setText(col1.get(position).getSubjectDesc());
			binding.icon.setImageResource(R.drawable.item_war_piactice);
			binding.line.setBackgroundColor(context.getResources().getColor(R.color.war_green));
			binding.time.setText(col1.get(position).getOperDateText());


			// For cancelled orders (teaStatus "70") the index is 3, so the codes are 7 for
			// practice and 8 for exam.
			binding.jumpDetail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent i = new Intent(context, OrderDetailActivity.class);
					i.putExtra("from", "7");
					i.putExtra("orderno", col1.get(position).getOrderNo());
					context.startActivity(i);
				}
			});

		} else if (col1.get(position).getTeaStatus().equals("70") && col1.get(position).getOrderType().equals("2")) {
			binding.title.setText("约考");
			binding.orderType.setText("已取消");
			binding.timeTitle.setText("考试时间:");
			binding.subject.setText(col1.get(position).getSubjectDesc());
			binding.icon.setImageResource(R.drawable.item_war_exam);
			binding.line.setBackgroundColor(context.getResources().getColor(R.color.war_purple));
			binding.time.setText(col1.get(position).getTestTimeText());


			binding.jumpDetail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent i = new Intent(context, OrderDetailActivity.class);
					i.putExtra("from", "8");
					i.putExtra("orderno", col1.get(position).getOrderNo());
					context.startActivity(i);
				}
			});

		}


		// When the pair matches no branch, no text, icon or jumpDetail listener is set here, so
		// the row keeps what its view showed before.
		return convertView;
	}


	/**
	 * 判断教练的当前状态，为2时打开定位导航页面，否则打开地图页面
	 */
	private void okCoachStatus(final int position){
		// Posts the order id to Urls.coachstatus. Block.verifyBean must accept the response before
		// anything opens, and if it rejects the response no screen or toast appears from here.
		OkHttpUtils.post(Urls.coachstatus).tag(this)
				.params("id", col1.get(position).getId())
				.execute(new ResultCallback<CoachStatusBean>(context,null) {
					@Override
					public void onResponse(boolean isFromCache, CoachStatusBean newBean, Request request, Response response) {
						if (Block.verifyBean(context, newBean)) {
							// A status of "2" opens LocationAndGuideActivity and any other value
							// opens BaidumapActivity. Both paths send the same Address extra and
							// show the same toast when a coordinate is empty.
							if (newBean.getData().equals("2")){
								// The order is looked up again by position when the response
								// arrives, not at click time, so it reflects col1 as it is then.
								if (!col1.get(position).getStartLatit().isEmpty()&&!col1.get(position).getStartLongit().isEmpty()){
									Address address=new Address();
									address.setAddress(col1.get(position).getStartAdd());
									address.setLatitude(col1.get(position).getStartLatit());
									address.setLongitude(col1.get(position).getStartLongit());
									Intent i=new Intent(context, LocationAndGuideActivity.class);
									i.putExtra("address",address);
									context.startActivity(i);
								}else {
									Toast.makeText(context, "位置信息不完整", Toast.LENGTH_SHORT).show();
								}
							}else {
								if (!col1.get(position).getStartLatit().isEmpty()&&!col1.get(position).getStartLongit().isEmpty()){
									Address address=new Address();
									address.setAddress(col1.get(position).getStartAdd());
									address.setLatitude(col1.get(position).getStartLatit());
									address.setLongitude(col1.get(position).getStartLongit());
									Intent i=new Intent(context, BaidumapActivity.class);
									i.putExtra("address",address);
									context.startActivity(i);
								}else {
									Toast.makeText(context, "位置信息不完整", Toast.LENGTH_SHORT).show();
								}
							}
						}
					}
				});
	}

}
