/*
 * Walks a place tree one level at a time inside one ListView: it starts at parent id 0, and each
 * pick appends the City to picked and either replaces the rows with that city's children or, for a
 * leaf, ends the activity with the whole path.
 */
package cn.zhui.client666223.view;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import unnamed.City;
import unnamed.CityItemClickListener;
import unnamed.CityListInfo;

/**
 * The city list (item 200005): the provinces, then the cities of the one tapped, then its
 * districts; the places picked go back in order as "preCity" with result 10000.
 */
public class WeShopCityListView extends LinearLayout {
	private BaseActivity activity;
	private CityListInfo info;
	private ListView listView;
	/**
	 * Grows by one per tap and is never cleared, so a province, a city and a district tap leave
	 * three entries, root first.
	 */
	private ArrayList picked = new ArrayList();

	public WeShopCityListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_city_list, this);
		this.info = (CityListInfo) activity.getIntent().getSerializableExtra("cityListInfo");
		this.listView = (ListView) findViewById(R.id.cityList);
		this.listView.setOnItemClickListener(new CityItemClickListener(this));
		show(0);
	}

	private void show(int parentId) {
		this.listView.setAdapter(new ArrayAdapter(this.activity, R.layout.text_row, R.id.textRowText, this.info.children(parentId)));
	}

	public static void pick(WeShopCityListView view, City city) {
		view.picked.add(city);
		// A city with children keeps the page open; only a leaf ends it.
		if (view.info.children(city.id).size() > 0) {
			view.show(city.id);
			return;
		}
		view.activity.setResult(10000, new Intent().putParcelableArrayListExtra("preCity", view.picked));
		view.activity.finish();
	}
}
