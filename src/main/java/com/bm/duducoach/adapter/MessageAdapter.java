/*
 * Lists messages by title and marks each unread one with a red dot drawn at the right end of the
 * title. Tapping a row's jump area does three things in order: it clears the dot on screen, opens
 * MessageDetailActivity with the message id, and invokes the optional MsgCallback with the tapped
 * position. Rows are recycled through a ViewHolder stored as the view's tag.
 */
package com.bm.duducoach.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.personal.MessageDetailActivity;
import com.bm.duducoach.bean.MessageBean;
import com.bm.duducoach.databinding.ItemMessageBinding;

import java.util.ArrayList;

/**
 * Description:消息页面的adapter
 */

public class MessageAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<MessageBean.DataBean.ListBean> col = new ArrayList<MessageBean.DataBean.ListBean>();
	private ItemMessageBinding binding;

	public MessageAdapter(Context context, ArrayList<MessageBean.DataBean.ListBean> col) {
		this.context = context;
		this.col = col;
	}

	class ViewHolder {
		private TextView title;
		private LinearLayout jump;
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
		final ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			// With a null parent, the root layout params in item_message are not applied relative
			// to the list.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_message, null);
			vh.jump = convertView.findViewById(R.id.jump);
			vh.title = convertView.findViewById(R.id.title);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		vh.title.setText(col.get(position).getMessages());
		// A message counts as unread only when isRead equals "2", and every other value gets no
		// dot.
		if (col.get(position).getIsRead().equals("2")) {
			Drawable dw = context.getResources().getDrawable(R.drawable.redpoint);
			// setCompoundDrawables draws only within the bounds set on the drawable, so without
			// this call the dot would have zero size.
			dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
			vh.title.setCompoundDrawables(null, null, dw, null);
		}else{
			// A recycled row may still carry the dot from an unread message it showed earlier, so
			// it has to be cleared explicitly.
			vh.title.setCompoundDrawables(null, null, null, null);
		}
		// A new listener is made on each bind so it captures this call's position and holder, and
		// a recycled row then opens the message it currently shows.
		vh.jump.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the view loses the dot, because isRead in the list entry is unchanged, so a
				// later bind adds the dot again unless the data is updated.
				vh.title.setCompoundDrawables(null, null, null, null);

				Intent i = new Intent(context, MessageDetailActivity.class);
				i.putExtra("id", col.get(position).getId());
				context.startActivity(i);
				if (msgCallback!=null){
					msgCallback.call(0, position, "");
				}
			}
		});
		return convertView;
	}

	/**
	 * 回调接口
	 */
	public interface MsgCallback {
		/**
		 * This adapter always passes type 0 and an empty string, so only the position carries
		 * information.
		 */
		public void call(int type, int position, String s);
	}

	private MsgCallback msgCallback;

	//设置回调
	public void setCallback(MsgCallback msgCallback) {
		// May be left unset or set to null, because the click handler checks for null before
		// calling.
		this.msgCallback = msgCallback;
	}

}
