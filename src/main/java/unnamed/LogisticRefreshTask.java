/*
 * Processes a logistic query result. On success it gives each entry a day label, shown only on the
 * first entry of each calendar day, and "today" or "yesterday" replace the date where they apply.
 * It then hands the entries to the adapter and shows the time elapsed since the last entry. The
 * view's last year, month and day act as running state between entries. On failure it posts
 * LogisticPostTask to show the server message.
 */
package unnamed;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticRefreshTask implements Runnable
{
	final LogisticLoadRunnable loader;
	final LogisticInfo result;

	LogisticRefreshTask(LogisticLoadRunnable loader, LogisticInfo result)
	{
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run()
	{
		if (this.result.status.success)
		{
			for (int i = 0; i < this.result.data.entries.size(); i++)
				try
				{
					LogisticEntry entry = (LogisticEntry)this.result.data.entries.get(i);
					// Each parse failure skips only this entry's labeling; the loop goes on.
					Date date = WeShopLogisticView.getDateFormat(this.loader.parent.view).parse(entry.time);
					if (i == 0)
					{
						WeShopLogisticView.setLastYear(this.loader.parent.view, date.getYear());
						WeShopLogisticView.setLastMonth(this.loader.parent.view, date.getMonth());
						WeShopLogisticView.setLastDay(this.loader.parent.view, date.getDate());
						// Takes the text from after the first '-' to the first space, so
						// "yyyy-MM-dd HH:mm" gives "MM-dd".
						entry.dateLabel = entry.time.substring(1 + entry.time.indexOf("-"), entry.time.indexOf(" "));
					}
					else
					{
						// Only the first entry of each day shows its date
						if ((WeShopLogisticView.getLastYear(this.loader.parent.view) == date.getYear()) && (WeShopLogisticView.getLastMonth(this.loader.parent.view) == date.getMonth()) && (WeShopLogisticView.getLastDay(this.loader.parent.view) == date.getDate()))
						{
							// An entry on the same day as the one before has its label hidden by
							// the adapter.
							entry.dateLabel = "";
						}
						else
						{
							WeShopLogisticView.setLastYear(this.loader.parent.view, date.getYear());
							WeShopLogisticView.setLastMonth(this.loader.parent.view, date.getMonth());
							WeShopLogisticView.setLastDay(this.loader.parent.view, date.getDate());
							entry.dateLabel = entry.time.substring(1 + entry.time.indexOf("-"), entry.time.indexOf(" "));
						}
						// Only a label that is still shown gets the today or yesterday check.
						if (!entry.dateLabel.equals(""))
						{
							Date today = new Date();
							if ((date.getYear() == today.getYear()) && (date.getMonth() == today.getMonth()) && (date.getDate() == today.getDate()))
								entry.dateLabel = WeShopLogisticView.getActivity(this.loader.parent.view).getString(R.string.logistic_today);
							// If the entry's date plus one day falls on today, the entry is from
							// yesterday.
							DateParts nextDay = new DateParts(date);
							nextDay.addDays(1);
							if ((nextDay.getYear() == today.getYear()) && (nextDay.getMonth() == today.getMonth()) && (nextDay.getDay() == today.getDate()))
								entry.dateLabel = WeShopLogisticView.getActivity(this.loader.parent.view).getString(R.string.logistic_yesterday);
						}
					}
				}
				catch (ParseException e)
				{
					e.printStackTrace();
				}
			// The adapter gets the same list object, with the labels already filled in.
			WeShopLogisticView.getAdapter(this.loader.parent.view).setItems(this.result.data.entries);
			WeShopLogisticView.getAdapter(this.loader.parent.view).notifyDataSetChanged();
			try
			{
				// An empty list skips the elapsed-time text.
				if (this.result.data.entries.size() > 0)
				{
					Date now = new Date();
					WeShopLogisticView.setLastYear(this.loader.parent.view, now.getYear());
					WeShopLogisticView.setLastMonth(this.loader.parent.view, now.getMonth());
					WeShopLogisticView.setLastDay(this.loader.parent.view, now.getDay());
					// The elapsed time is measured from the final entry in the list.
					Date lastDate = WeShopLogisticView.getDateFormat(this.loader.parent.view).parse(((LogisticEntry)this.result.data.entries.get(-1 + this.result.data.entries.size())).time);
					// Elapsed whole days and remaining hours since the last entry
					long days = (now.getTime() - lastDate.getTime()) / 1000L / 24L / 60L / 60L;
					long hours = (now.getTime() - lastDate.getTime()) / 1000L / 60L / 60L - 24L * days;
					// In the string resource, "#" is replaced by the day count and "*" by the hour
					// count.
					WeShopLogisticView.getElapsedTimeView(this.loader.parent.view).setText(WeShopLogisticView.getActivity(this.loader.parent.view).getString(R.string.logistic_elapsed).replace("#", String.valueOf(days)).replace("*", String.valueOf(hours)));
				}
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}
		}
		else
			WeShopLogisticView.getUiHandler(this.loader.parent.view).post(new LogisticPostTask(this));
	}
}
