/*
 * Renders a list of cash log entries, where each row shows the entry's creation-date text and its
 * cash amount in red. It uses the item_order_in_settle layout that InSettleOrderAdapter also uses.
 * The caller's list is kept by reference, so rows change when that list is edited and the adapter
 * is notified.
 */
package com.bm.duducoach.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bm.duducoach.R;
import com.bm.duducoach.bean.GetDetailBean;
import com.bm.duducoach.databinding.ItemOrderInSettleBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录的adapter
 */
public class GetDetailOrderAdapter extends BaseAdapter {
	private Context context;
	private List<GetDetailBean.DataBean.CashLogListBean> col = new ArrayList<GetDetailBean.DataBean.CashLogListBean>();
	/**
	 * Points at the binding of whichever row getView handled last; it is reassigned on every call,
	 * so it only means something inside that call.
	 */
	private ItemOrderInSettleBinding binding;

	public GetDetailOrderAdapter(Context context, List<GetDetailBean.DataBean.CashLogListBean> col) {
		this.context = context;
		this.col = col;
	}

	@Override
	public int getCount() {
		return col.size();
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
			binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_order_in_settle, parent, false);
			convertView = binding.getRoot();
			convertView.setTag(binding);
		} else {
			// A recycled row carries its binding as its tag from when it was first inflated, so
			// the layout is not inflated again.
			binding = (ItemOrderInSettleBinding) convertView.getTag();
		}
		binding.time.setText(col.get(position).getCreatedateText());
		binding.money.setText(col.get(position).getCashAmount());
		// The colour is set on every bind, so each row shows the amount in red whatever the layout
		// declares.
		binding.money.setTextColor(context.getResources().getColor(R.color.red));
		return convertView;
	}


}
