/*
 * Renders settlement order rows showing each order's operation-date text and settle amount. It
 * uses the same layout and binding-in-tag recycling as GetDetailOrderAdapter but keeps the
 * layout's own text colour. The row count and every lookup read the caller's list directly, so
 * edits to that list show after the adapter is notified.
 */
package com.bm.duducoach.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.bm.duducoach.R;
import com.bm.duducoach.bean.CalculateOrderBean;
import com.bm.duducoach.databinding.ItemOrderInSettleBinding;

import java.util.ArrayList;
import java.util.List;

public class InSettleOrderAdapter extends BaseAdapter {
	private Context context;
	private List<CalculateOrderBean.DataBean.OrderListBean> col = new ArrayList<CalculateOrderBean.DataBean.OrderListBean>();
	private ItemOrderInSettleBinding binding;
	class ViewHolder {
		private LinearLayout jump;
	}

	/**
	 * Keeps the passed list itself rather than a copy, which replaces the empty ArrayList the
	 * field starts with.
	 */
	public InSettleOrderAdapter(Context context, ArrayList<CalculateOrderBean.DataBean.OrderListBean> col) {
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
			// Inflating with the parent but attachToRoot false applies the list's layout params to
			// the row without adding it, and the ListView adds the row itself.
			binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_order_in_settle, parent, false);
			convertView = binding.getRoot();
			convertView.setTag(binding);
		} else {
			binding = (ItemOrderInSettleBinding) convertView.getTag();
		}
		binding.time.setText(col.get(position).getOperDateText());
		binding.money.setText(col.get(position).getSettleAmount());
		// The binding travels with the returned view through its tag, so the shared binding field
		// is not needed after this call.
		return convertView;
	}


}
