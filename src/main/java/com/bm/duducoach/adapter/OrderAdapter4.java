/*
 * Feeds a ListView with order rows whose teaStatus is "60", drawing each row through a
 * data-binding object cached in the row view's tag so recycled views avoid inflation. getView uses
 * orderType to choose a practice or an exam look, then fills the time, subject and amount and
 * wires a detail button that opens OrderDetailActivity with the order number and a from code. The
 * caller's list is kept by reference, so changes to it show up in the rows.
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
import com.bm.duducoach.bean.MyOrderBean;
import com.bm.duducoach.databinding.ItemOrderList4Binding;

import java.util.ArrayList;

public class OrderAdapter4 extends BaseAdapter {
   
    private Context context;
    private ArrayList<MyOrderBean.DataBean.OrderBean> col4 = new ArrayList<MyOrderBean.DataBean.OrderBean>();
	/**
	 * Reassigned on every getView call to the binding of the row being filled, so it holds no
	 * state between rows.
	 */
	private ItemOrderList4Binding binding;

    public OrderAdapter4(Context context, ArrayList<MyOrderBean.DataBean.OrderBean> col4) {
        super();
		this.context = context;
		this.col4 = col4;
	}


    @Override
    public int getCount() {
        return col4.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; getView reads rows directly from col4 by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated and tagged with its binding; a recycled row hands back that tag,
        // so the cast relies on every row view being created in this branch.
        if (convertView == null) {
			binding = DataBindingUtil.inflate(
					LayoutInflater.from(context), R.layout.item_order_list4,
					parent, false);
			convertView = binding.getRoot();

			convertView.setTag(binding);
		} else {
			binding = (ItemOrderList4Binding) convertView
					.getTag();
		}

		// isRead "1" hides the red dot; any other value shows it.
		if (col4.get(position).getIsRead().equals("1")) {
			binding.red.setVisibility(View.GONE);
		} else {
			binding.red.setVisibility(View.VISIBLE);
		}

		binding.time.setText(col4.get(position).getOperDateText());
		// The practice branch needs both teaStatus "60" and orderType "1"; orderType "2" goes to
		// the exam branch.
		if (col4.get(position).getTeaStatus().equals("60")
				&& col4.get(position).getOrderType().equals("1")) {
			binding.title.setText("预约练车");
			binding.timeTitle.setText("练车时间:");
			binding.icon.setImageResource(R.drawable.item_war_piactice);
			binding.line.setBackgroundColor(context.getResources().getColor(
					R.color.war_green));
			binding.subject.setText(col4.get(position).getSubjectDesc());
			// An empty amount prints 0; an amount of "200" prints 共计200元.
			if (col4.get(position).getAmount().isEmpty()) {
				binding.money.setText("共计0元");
			} else {
				binding.money.setText("共计" + col4.get(position).getAmount()
						+ "元");
			}
			// The listener reads col4 at the captured position when it is clicked.
			binding.jumpDetail.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,
							OrderDetailActivity.class);
					// from "13" is sent for practice rows; the exam branch below sends "14".
					intent.putExtra("from", "13");
					intent.putExtra("orderno", col4.get(position).getOrderNo());
					OrderAdapter4.this.context.startActivity(intent);
				}
			});
		} else if (col4.get(position).getTeaStatus().equals("60")
				&& col4.get(position).getOrderType().equals("2")) {
			binding.icon.setImageResource(R.drawable.item_war_exam);
			binding.line.setBackgroundColor(context.getResources().getColor(
					R.color.war_purple));
			binding.title.setText("约考");
			binding.timeTitle.setText("考试时间:");
			binding.subject.setText(col4.get(position).getSubjectDesc());
			if (col4.get(position).getAmount().isEmpty()) {
				binding.money.setText("共计0元");
			} else {
				binding.money.setText("共计" + col4.get(position).getAmount()
						+ "元");
			}
			binding.jumpDetail.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,
							OrderDetailActivity.class);
					intent.putExtra("from", "14");
					intent.putExtra("orderno", col4.get(position).getOrderNo());
					OrderAdapter4.this.context.startActivity(intent);
				}
			});
		}
        return convertView;

    }
}
