/*
 * Adapts a list of two-cell rows to a list view: each element of rows is a GoodsItem array. A null
 * slot hides its cell, and each shown cell is tagged with its GoodsItem so that onClick can launch
 * that item's action. Images are requested square at half the screen width, so two fit across a
 * row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopShopHomeView;

/** The shop's goods, two a row (see WeShopShopHomeView.buildItems); a tap on one opens its detail. */
public final class ShopItemAdapter extends BaseAdapter implements View.OnClickListener {
	/**
	 * These four arrays are indexed by a cell's slot in the row, 0 or 1, to find that slot's views
	 * in the row layout.
	 */
	private static final int[] CELLS = { R.id.goodsCell1, R.id.goodsCell2 };
	private static final int[] IMAGES = { R.id.goodsImage1, R.id.goodsImage2 };
	private static final int[] TITLES = { R.id.goodsTitle1, R.id.goodsTitle2 };
	private static final int[] PRICES = { R.id.goodsPrice1, R.id.goodsPrice2 };
	private BaseActivity activity;
	private ArrayList rows;

	public ShopItemAdapter(WeShopShopHomeView view, BaseActivity activity, ArrayList rows) {
		this.activity = activity;
		this.rows = rows;
	}

	/**
	 * Only swaps the list; nothing here calls notifyDataSetChanged, so the list redraws the new
	 * rows only once that is called.
	 */
	public void setItems(ArrayList rows) {
		this.rows = rows;
	}

	public int getCount() {
		return rows.size();
	}

	public Object getItem(int position) {
		return rows.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(activity).inflate(R.layout.shop_goods_row, parent, false);
		GoodsItem[] row = (GoodsItem[]) rows.get(position);
		int size = activity.screenWidth / 2;
		for (int i = 0; i < 2; i++) {
			View cell = convertView.findViewById(CELLS[i]);
			// INVISIBLE rather than GONE keeps the empty slot's space, so a lone last item stays
			// at half width; for example, five goods give three rows, and the last row has slot 1
			// null.
			cell.setVisibility(row[i] == null ? View.INVISIBLE : View.VISIBLE);
			if (row[i] == null)
				continue;
			cell.setTag(row[i]);
			cell.setOnClickListener(this);
			((TextView) convertView.findViewById(TITLES[i])).setText(row[i].title);
			((TextView) convertView.findViewById(PRICES[i])).setText(row[i].price);
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, row[i].imageUrl, size, size),
					(ImageView) convertView.findViewById(IMAGES[i]), activity.defaultImage, size, size, null, 0);
		}
		return convertView;
	}

	public void onClick(View cell) {
		ActivityLauncher.launch(activity, ((GoodsItem) cell.getTag()).actionItem, null);
	}
}
