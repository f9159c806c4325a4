/*
 * Feeds a ListView with reorder rows, each drawn through a data-binding object cached in the row
 * view's tag. getView sets the car type from preferences, a practice or exam look from orderType,
 * the VIP badge, a subject label from a subject code, then the address, the time and a countdown
 * split from restTime. Each row has two buttons: one passes the row's id to an optional
 * WarCallback, and the other opens OrderDetailActivity with from code "0". The callback field is
 * read at click time, so setCallback may be called before or after rows are drawn.
 */
package com.bm.duducoach.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.order.OrderDetailActivity;
import com.bm.duducoach.bean.WarBean;
import com.bm.duducoach.databinding.ItemWarListBinding;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.SpUtil;

import java.util.ArrayList;

public class WarAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<WarBean.DataBean.ReOrderBean> col = new ArrayList<WarBean.DataBean.ReOrderBean>();
	/**
	 * Reassigned on every getView call to the binding of the row being filled, so it holds no
	 * state between rows.
	 */
	private ItemWarListBinding binding;
	private WarCallback warCallback;

	/**
	 * from is the action code, and position and str identify the row; the adapter sends from 0
	 * with the row's id.
	 */
	public interface WarCallback {
		public void call(int from, int position, String str);
	}

	public void setCallback(WarCallback warCallback) {
		this.warCallback = warCallback;
	}

	public WarAdapter(Context context, ArrayList<WarBean.DataBean.ReOrderBean> col) {
		super();
		this.context = context;
		this.col = col;
	}

	@Override
	public int getCount() {
		return col.size();
	}

	@Override
	public Object getItem(int position) {
		// Always null; rows are read from col directly by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated and tagged with its binding; a recycled row hands back that tag,
		// so the cast relies on every row view being created here.
		if (convertView == null) {
			binding = DataBindingUtil.inflate(
					LayoutInflater.from(context), R.layout.item_war_list,
					parent, false);
			convertView = binding.getRoot();

			convertView.setTag(binding);
		} else {
			binding = (ItemWarListBinding) convertView
					.getTag();
		}
		// Every row shows the same car type, read from preferences each time a row is drawn, with
		// an empty string when none is stored.
		binding.cartype.setText(SpUtil.getString(context, SpUtil.CARTYPE, ""));
		// orderType "1" picks the practice look; any other value falls to the exam look with the
		// purple line.
		if (col.get(position).getOrderType().equals("1")) {
			binding.title.setText("预约练车");
			binding.icon.setImageResource(R.drawable.item_war_piactice);
			binding.line.setBackgroundColor(context.getResources().getColor(
					R.color.war_green));
		} else {
			binding.title.setText("预约考试");
			binding.vip.setVisibility(View.INVISIBLE);
			binding.icon.setImageResource(R.drawable.item_war_exam);
			binding.line.setBackgroundColor(context.getResources().getColor(
					R.color.war_purple));
		}
		// This check runs after the type branch, so isVip "1" decides the final badge visibility
		// even on exam rows.
		if (col.get(position).getIsVip().equals("1")) {
			binding.vip.setVisibility(View.VISIBLE);
		} else {
			binding.vip.setVisibility(View.INVISIBLE);
		}
		// Subject codes "10" to "40" each map to one of four labels; any other code leaves the
		// subject text as it is.
		if (col.get(position).getSubjects().equals("10")) {
			binding.subject.setText("科目一");
		} else if (col.get(position).getSubjects().equals("20")) {
			binding.subject.setText("科目二");
		} else if (col.get(position).getSubjects().equals("30")) {
			binding.subject.setText("科目三");
		} else if (col.get(position).getSubjects().equals("40")) {
			binding.subject.setText("科目四");
		}
		binding.address.setText(col.get(position).getStartAdd());
		binding.time.setText(col.get(position).getOperDateText());
		// Integer.parseInt throws NumberFormatException unless restTime is a plain integer string.
		// For 125 the text is format2BitInt(2) + ":" + format2BitInt(5), from 125/60 and 125%60.
		int countTime=Integer.parseInt(col.get(position).getRestTime());
		binding.countTime.setText(Block.format2BitInt(countTime/60)+":"+Block.format2BitInt(countTime%60));
		binding.want.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The callback is optional; without one, a tap on want does nothing.
				if(warCallback!=null){
					warCallback.call(0, position, col.get(position).getId());
				}
			}
		});

		binding.jumpDetail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, OrderDetailActivity.class);
				intent.putExtra("from", "0");
				intent.putExtra("orderno", col.get(position).getOrderNo());
				WarAdapter.this.context.startActivity(intent);
			}
		});
		
		return convertView;
	}
}
