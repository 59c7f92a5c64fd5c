/*
 * Handles a successful message send: it appends the sent item to the history list and blanks the
 * item's time when it follows the stored last time by under 20 minutes. SendMessageTask posts it
 * through the list view's UI handler. It shares state with the list view through static accessors:
 * the last time, the message list, the adapter and the input bar.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class AddMessageTask
implements Runnable
{

	private SendResult result;
	private SendMessageTask task;

	AddMessageTask(SendMessageTask task, SendResult result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run()
	{
		try
		{
			// With no stored last time, lastTime stays 0, so the gap is measured from the epoch
			// and is never under 20 minutes.
			long lastTime = 0L;
			if (WeShopMessageHistroyListView.getLastTime(task.sender.listView) != null && !WeShopMessageHistroyListView.getLastTime(task.sender.listView).equals(""))
				lastTime = WeShopMessageHistroyListView.getDateFormat(task.sender.listView).parse(WeShopMessageHistroyListView.getLastTime(task.sender.listView)).getTime();
			// Integer division truncates, so a previous 10:00 and a new 10:19:50 give 19 minutes,
			// and that time is blanked.
			long minutes = (WeShopMessageHistroyListView.getDateFormat(task.sender.listView).parse(result.item.sendTime).getTime() - lastTime) / 1000L / 60L;
			// The last time is stored before the time is blanked, so the next message is compared
			// with this real send time.
			WeShopMessageHistroyListView.setLastTime(task.sender.listView, result.item.sendTime);
			// Hide the time of messages sent within 20 minutes of the previous one
			if (minutes < 20L)
				result.item.sendTime = "";
		}
		catch (ParseException parseException)
		{
			// If parsing fails, no blanking happens, but the message is still added below.
			parseException.printStackTrace();
		}
		WeShopMessageHistroyListView.getMessages(task.sender.listView).add(result.item);
		// The adapter is created lazily on the first add; later adds only refresh it and scroll.
		if (task.sender.listView.messageAdapter == null)
		{
			task.sender.listView.messageAdapter = new MessageAdapter(task.sender.listView, WeShopMessageHistroyListView.getActivity(task.sender.listView), WeShopMessageHistroyListView.getMessages(task.sender.listView));
			WeShopMessageHistroyListView.getListView(task.sender.listView).setAdapter(task.sender.listView.messageAdapter);
		} else
		{
			task.sender.listView.messageAdapter.notifyDataSetChanged();
			// Selecting size minus one scrolls to the newest message.
			WeShopMessageHistroyListView.getListView(task.sender.listView).setSelection(-1 + WeShopMessageHistroyListView.getMessages(task.sender.listView).size());
		}
		// The input is cleared only after a successful send; the error path leaves the text in
		// place.
		WeShopMessageHistroyListView.getInputBar(task.sender.listView).setMessage("");
	}
}
