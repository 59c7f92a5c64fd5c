/*
 * Handles a tap in the filter list. It stores the chosen FilterOption, closes the popup, shows the
 * filter's name, and restarts the shop search from page 1 on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client666223.view.WeShopAroundView;

//备选条目单击监听事件
public final class AroundFilterItemClickListener implements
		AdapterView.OnItemClickListener {

	private WeShopAroundView view;

	public AroundFilterItemClickListener(WeShopAroundView view) {
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The tapped position indexes the view's filter list directly, so that list must match the
		// rows shown.
		WeShopAroundView.setSelectedFilter(this.view,(FilterOption) WeShopAroundView.getFilters(this.view).get(position));
		WeShopAroundView.getFilterPopup().dismiss();
		// 刷新
		WeShopAroundView.setPage(this.view,1);
		// The old shops are cleared and the adapter told before the load starts, so stale results
		// vanish at once.
		WeShopAroundView.getShops(this.view).clear();		
		WeShopAroundView.getAdapter(this.view).notifyDataSetChanged();
		WeShopAroundView.getFilterLabel(this.view).setText(WeShopAroundView.getSelectedFilter(this.view).name);
		// The load task object is shared, so each start runs the same Runnable.
		new Thread(WeShopAroundView.getLoadTask(this.view)).start();
	}

}
