/*
 * Binds each ReceiverInfo of the list to a weshop_receiver_item row and gives the row three
 * ReceiverRowClickListener actions. A tap on the row uses the address, and the modify and default
 * buttons act on that same entry. The list is kept by reference, so getCount and getItem follow
 * any later change to it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopReceiverAddressDetailView;

import java.util.ArrayList;

/** The rows of the receiver addresses: receiver and phone, the whole address, modify and make default. */
public final class ReceiverListAdapter extends BaseAdapter {
	private WeShopReceiverAddressDetailView view;
	private ArrayList receivers;

	public ReceiverListAdapter(WeShopReceiverAddressDetailView view, ArrayList receivers) {
		this.view = view;
		this.receivers = receivers;
	}

	public final int getCount() {
		return this.receivers.size();
	}

	public final Object getItem(int position) {
		return this.receivers.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its inflated layout, so each bind must set every text and listener
		// below, or the row would still show and act on an earlier entry.
		if (convertView == null)
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.weshop_receiver_item, parent, false);
		// The list must hold ReceiverInfo entries, or this cast throws. The name line shows
		// receiverName and mobileNumber separated by two spaces.
		ReceiverInfo info = (ReceiverInfo) this.receivers.get(position);
		((TextView) convertView.findViewById(R.id.receiverItemName)).setText(info.receiverName + "  " + info.mobileNumber);
		((TextView) convertView.findViewById(R.id.receiverItemAddress)).setText(info.fullAddress);
		convertView.setOnClickListener(new ReceiverRowClickListener(this.view, info, ReceiverRowClickListener.USE));
		convertView.findViewById(R.id.receiverItemModify).setOnClickListener(new ReceiverRowClickListener(this.view, info, ReceiverRowClickListener.MODIFY));
		convertView.findViewById(R.id.receiverItemDefault).setOnClickListener(new ReceiverRowClickListener(this.view, info, ReceiverRowClickListener.MAKE_DEFAULT));
		return convertView;
	}
}
