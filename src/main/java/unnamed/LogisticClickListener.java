/*
 * Selects one logistics company. It clears the selected flag on every item in the list, marks the
 * clicked one, and redraws the company list. It then loads that company's logistics info on a new
 * thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopLogisticView;

import java.util.List;

public final class LogisticClickListener implements View.OnClickListener
{
	private List items;
	final ActionItem selectedItem;
	final WeShopLogisticView view;

	public LogisticClickListener(WeShopLogisticView weShopLogisticView, List list,
			ActionItem item)
	{
		this.view = weShopLogisticView;
		this.items = list;
		this.selectedItem = item;
	}

	@Override
	public final void onClick(View v)
	{
		for (int i = 0; i < items.size(); i++)
		{
			((ActionItem) items.get(i)).selected = false;
		}
		this.selectedItem.selected = true;

		this.view.showCompanyList(this.items, WeShopLogisticView.getCompanyLayout(this.view));
		new Thread(new LogisticLoadRunnable(this)).start();
	}
}
