/*
 * Shows the history rows from the list it was given, which is the view's own message list, so
 * pages added to it appear after notifyDataSetChanged. Rows are recycled through convertView. Each
 * bind sets both the text and the layout, so a reused row never keeps another message's time or
 * side. The constructor's view argument is not kept.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopMessageHistroyListView;

/** The rows of the message history: the time where it shows, and the text, the user's own on the right. */
public final class MessageAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final ArrayList messages;

	public MessageAdapter(WeShopMessageHistroyListView view, BaseActivity activity, ArrayList messages) {
		this.activity = activity;
		this.messages = messages;
	}

	public int getCount() {
		return this.messages.size();
	}

	public Object getItem(int position) {
		return this.messages.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.message_item, parent, false);
		MessageItem message = (MessageItem) this.messages.get(position);
		TextView time = (TextView) convertView.findViewById(R.id.message_time);
		time.setText(message.sendTime);
		// A message with an empty sendTime hides the time with GONE, so that line takes no space.
		time.setVisibility(message.sendTime.length() > 0 ? View.VISIBLE : View.GONE);
		TextView content = (TextView) convertView.findViewById(R.id.message_content);
		content.setText(message.content);
		// Gravity is set on every bind, both ways, since a recycled row may have shown a message
		// from the other side.
		content.setGravity(message.isSelf ? Gravity.RIGHT : Gravity.LEFT);
		return convertView;
	}
}
