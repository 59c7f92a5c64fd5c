/*
 * Tapping a shop row starts a task that loads that shop's detail. It uses a new ActionItem of type
 * AROUND_SHOP_DETAIL.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client666223.view.WeShopAroundView;

//匹配条目单击监听器
public final class AroundItemClickListener implements AdapterView.OnItemClickListener {

	private WeShopAroundView view;

	public AroundItemClickListener(WeShopAroundView view) {
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		ActionItem item = new ActionItem();
		item.actionType = ActionType.AROUND_SHOP_DETAIL;

		// The shop id comes from the shops list at the tapped position, so that list must match
		// the rows shown.
		new ShopDetailLoadTask(WeShopAroundView.getActivity(this.view), item, 1,
				((ShopInfo) WeShopAroundView.getShops(this.view).get(position)).id, null, null, null)
				.execute();

	}

}
