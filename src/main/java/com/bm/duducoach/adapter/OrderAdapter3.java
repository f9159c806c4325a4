/*
 * Feeds a ListView with order rows whose teaStatus is "50", drawing each row through a
 * data-binding object cached in the row view's tag so recycled rows are not inflated again.
 * getView uses orderType to choose a practice or an exam look, then fills the time, subject and
 * amount and wires a detail button that opens OrderDetailActivity with the order number and a from
 * code. The caller's list is kept by reference, so changes to it show up in the rows.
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
import com.bm.duducoach.databinding.ItemOrderList3Binding;

import java.util.ArrayList;

public class OrderAdapter3 extends BaseAdapter {
   
    private Context context;
    private ArrayList<MyOrderBean.DataBean.OrderBean> col3 = new ArrayList<MyOrderBean.DataBean.OrderBean>();
	/**
	 * Points at the binding of the row getView is filling at the moment; it is reassigned on every
	 * call and means nothing between calls.
	 */
	private ItemOrderList3Binding binding;

    public OrderAdapter3(Context context, ArrayList<MyOrderBean.DataBean.OrderBean> col3) {
        super();
		this.context = context;
		this.col3 = col3;
	}


    @Override
    public int getCount() {
        return col3.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; rows are read directly from col3 by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        // Without a recycled view, the layout is inflated and its binding saved as the view's tag;
        // a recycled view hands back that tag, so the cast below relies on every row view being
        // created in this branch.
        if (convertView == null) {
			binding = DataBindingUtil.inflate(
					LayoutInflater.from(context), R.layout.item_order_list3,
					parent, false);
			convertView = binding.getRoot();

			convertView.setTag(binding);
		} else {
			binding = (ItemOrderList3Binding) convertView
					.getTag();
		}

		// Only isRead "1" hides the red dot; every other value leaves it visible.
		if (col3.get(position).getIsRead().equals("1")) {
			binding.red.setVisibility(View.GONE);
		} else {
			binding.red.setVisibility(View.VISIBLE);
		}

		binding.time.setText(col3.get(position).getOperDateText());
		// Both teaStatus "50" and orderType "1" are needed for the practice branch; orderType "2"
		// selects the exam branch.
		if (col3.get(position).getTeaStatus().equals("50")
				&& col3.get(position).getOrderType().equals("1")) {
			binding.title.setText("预约练车");
			binding.timeTitle.setText("练车时间:");
			binding.icon.setImageResource(R.drawable.item_war_piactice);
			binding.line.setBackgroundColor(context.getResources().getColor(
					R.color.war_green));
			binding.subject.setText(col3.get(position).getSubjectDesc());
			// Unlike the length-based line in the other list, this shows only the amount: empty
			// gives 共计0元, and "80" gives 共计80元.
			if (col3.get(position).getAmount().isEmpty()) {
				binding.money.setText("共计0元");
			} else {
				binding.money.setText("共计" + col3.get(position).getAmount()
						+ "元");
			}
			// The click reads col3 at the captured position when tapped, not when bound.
			binding.jumpDetail.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,
							OrderDetailActivity.class);
					// from "11" is sent for practice rows; the exam branch sends "12".
					intent.putExtra("from", "11");
					intent.putExtra("orderno", col3.get(position).getOrderNo());
					OrderAdapter3.this.context.startActivity(intent);
				}
			});

		} else if (col3.get(position).getTeaStatus().equals("50")
				&& col3.get(position).getOrderType().equals("2")) {
			binding.title.setText("约考");
			binding.timeTitle.setText("考试时间:");
			binding.icon.setImageResource(R.drawable.item_war_exam);
			binding.line.setBackgroundColor(context.getResources().getColor(
					R.color.war_purple));
			binding.subject.setText(col3.get(position).getSubjectDesc());
			if (col3.get(position).getAmount().isEmpty()) {
				binding.money.setText("共计0元");
			} else {
				binding.money.setText("共计" + col3.get(position).getAmount()
						+ "元");
			}
			binding.jumpDetail.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,
							OrderDetailActivity.class);
					intent.putExtra("from", "12");
					intent.putExtra("orderno", col3.get(position).getOrderNo());
					OrderAdapter3.this.context.startActivity(intent);
				}
			});
		}

        return convertView;
    }
}
