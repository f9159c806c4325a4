/*
 * Feeds a ListView with order rows whose teaStatus is "40", drawing each row through a
 * data-binding object that is kept in the row view's tag so recycled rows skip inflation. getView
 * uses orderType to choose a practice or an exam look, fills the time, subject and money lines,
 * and wires a detail button that opens OrderDetailActivity with the order number and a from code.
 * The adapter keeps the caller's list by reference, so rows change when that list is changed.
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
import com.bm.duducoach.databinding.ItemOrderList2Binding;

import java.util.ArrayList;

public class OrderAdapter2 extends BaseAdapter {
   
    private Context context;
    private ArrayList<MyOrderBean.DataBean.OrderBean> col2 = new ArrayList<MyOrderBean.DataBean.OrderBean>();
	/**
	 * Holds only the binding of the row last passed through getView; each call reassigns it before
	 * use, so it carries nothing from one row to the next.
	 */
	private ItemOrderList2Binding binding;

    public OrderAdapter2(Context context, ArrayList<MyOrderBean.DataBean.OrderBean> col2) {
        super();
		this.context = context;
		// Stores the caller's list itself rather than a copy, so getCount and getView read
		// whatever that list holds at the time.
		this.col2 = col2;
	}


    @Override
    public int getCount() {
        return col2.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; row data is read straight from col2 by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so a fresh layout is inflated and
        // its binding stored as the tag; a recycled view returns its binding through getTag
        // without inflating again.
        if (convertView == null) {
			binding = DataBindingUtil.inflate(
					LayoutInflater.from(context), R.layout.item_order_list2,
					parent, false);
			convertView = binding.getRoot();

			convertView.setTag(binding);
		} else {
			binding = (ItemOrderList2Binding) convertView
					.getTag();
		}

		// isRead "1" hides the red dot; any other value shows it.
		if (col2.get(position).getIsRead().equals("1")) {
			binding.red.setVisibility(View.GONE);
		} else {
			binding.red.setVisibility(View.VISIBLE);
		}

		binding.time.setText(col2.get(position).getOperDateText());
		// A row needs both teaStatus "40" and orderType "1" to get the practice layout; orderType
		// "2" takes the exam branch below, with the purple line and its own from code.
		if (col2.get(position).getTeaStatus().equals("40")
				&& col2.get(position).getOrderType().equals("1")) {
			binding.title.setText("预约练车");
			binding.timeTitle.setText("练车时间:");
			binding.icon.setImageResource(R.drawable.item_war_piactice);
			binding.line.setBackgroundColor(context.getResources().getColor(
					R.color.war_green));
			binding.subject.setText(col2.get(position).getSubjectDesc());
			// An empty amount prints 0 in its place; otherwise an amount of "150" gives 共, then
			// lengthStr as given, then 共计150元.
			if (col2.get(position).getAmount().isEmpty()) {
				binding.money.setText("共" + col2.get(position).getLengthStr()
						+ "共计0元");
			} else {
				binding.money.setText("共" + col2.get(position).getLengthStr()
						+ "共计" + col2.get(position).getAmount() + "元");
			}
			// position is final so the listener can capture it; the order is looked up again at
			// click time, so the click follows whatever col2 holds at that index then.
			binding.jumpDetail.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,
							OrderDetailActivity.class);
					// from "9" is sent for practice rows in this list; the exam branch sends "10".
					intent.putExtra("from", "9");
					intent.putExtra("orderno", col2.get(position).getOrderNo());
					OrderAdapter2.this.context.startActivity(intent);
				}
			});
		} else if (col2.get(position).getTeaStatus().equals("40")
				&& col2.get(position).getOrderType().equals("2")) {
			binding.title.setText("约考");
			binding.timeTitle.setText("考试时间:");
			binding.icon.setImageResource(R.drawable.item_war_exam);
			binding.line.setBackgroundColor(context.getResources().getColor(
					R.color.war_purple));
			binding.subject.setText(col2.get(position).getSubjectDesc());
			if (col2.get(position).getAmount().isEmpty()) {
				binding.money.setText("共" + col2.get(position).getLengthStr()
						+ "共计0元");
			} else {
				binding.money.setText("共" + col2.get(position).getLengthStr()
						+ "共计" + col2.get(position).getAmount() + "元");
			}
			binding.jumpDetail.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,
							OrderDetailActivity.class);
					intent.putExtra("from", "10");
					intent.putExtra("orderno", col2.get(position).getOrderNo());
					OrderAdapter2.this.context.startActivity(intent);
				}
			});
		}
		return convertView;

    }
}
