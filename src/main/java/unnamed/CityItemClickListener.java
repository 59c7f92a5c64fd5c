/*
 * Passes a tapped item of the city list to the view's static pick. The item is whatever the
 * adapter holds at that position, cast to City.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client666223.view.WeShopCityListView;

/** A tapped place of the city list: its own places show next, or else the picked ones go back. */
public final class CityItemClickListener implements AdapterView.OnItemClickListener {
	private WeShopCityListView view;

	public CityItemClickListener(WeShopCityListView view) {
		this.view = view;
	}

	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		WeShopCityListView.pick(this.view, (City) parent.getItemAtPosition(position));
	}
}
