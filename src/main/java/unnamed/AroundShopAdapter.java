/*
 * Adapter for the nearby-shop list. It is built over the same shops list that the load callback
 * appends to. Each row shows the shop's logo, name, business hours, address and a discount tag.
 * The scroll listener and list go to PagingAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.component.RoundImageView;
import cn.zhui.client666223.view.WeShopAroundView;

import java.util.ArrayList;

//显示在匹配列表中的适配器
public final class AroundShopAdapter extends PagingAdapter {

	private LayoutInflater inflater;
	private BaseActivity activity;
	private WeShopAroundView view;

	@Override
	public final Object getItem(int position) {
		return (ShopInfo) shops.get(position);
	}

	/**
	 * The constructor replaces this with the caller's list object, so appends made elsewhere show
	 * after notifyDataSetChanged.
	 */
	private ArrayList shops = new ArrayList();

	AroundShopAdapter(WeShopAroundView view,BaseActivity context, ScrollStateListener scrollListener,
			ArrayList shops, ListView list) {
		// The same list is handed to PagingAdapter, so both classes read one list.
		super(context, scrollListener, shops);
		this.view = view;
		this.activity = context;
		this.shops = shops;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return shops.size();
	}


	@Override
	public final long getItemId(int position) {
		return position;
	}


	@Override
	protected final View getItemView(int position, View convertView, ViewGroup parent) {
		AroundShopViewHolder holder = null;
		// A recycled row is reused only when its tag holds this holder type. Otherwise a fresh row
		// is inflated.
		if (convertView != null && convertView.getTag() != null
				&& (convertView.getTag() instanceof AroundShopViewHolder)) {
			holder = (AroundShopViewHolder) convertView.getTag();
		} else {
			convertView = this.inflater.inflate(R.layout.around_list_item,
					null);
			holder = new AroundShopViewHolder(this.view);

			holder.logoView = (RoundImageView) convertView
					.findViewById(R.id.coupon_thumbnail);
			holder.discountLabel = (TextView) convertView
					.findViewById(R.id.coupon_percent);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.around_item_shop_name);
			holder.hoursText = (TextView) convertView
					.findViewById(R.id.around_item_time);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.around_item_address);
			convertView.setTag(holder);
		}

		// A null entry leaves the recycled row's old contents in place.
		ShopInfo item = (ShopInfo) shops.get(position);
		if (item != null) {
			// The string fields are compared with equals, so a null logoUrl, name, businessHours
			// or address throws. An empty logo URL shows the default image; otherwise the logo
			// loads at 70 by 70.
			if (!item.logoUrl.equals("")) {
				activity.imageLoader.loadImage(this.activity, item.logoUrl,
						holder.logoView, 70, 70, "", 0);

			} else {
				holder.logoView.setImageResource(R.drawable.default_image);
			}

			if (!item.name.equals("")) {
				// The empty case sets "" explicitly, so a recycled row never keeps another shop's
				// name.
				holder.nameText.setText(item.name);
			} else {
				holder.nameText.setText("");
			}

			// 营业时间
			if (!item.businessHours.equals("")) {
				// Hours are shown after a fixed label. An empty value shows that label followed by
				// the "none yet" text.
				holder.hoursText.setText("营业时间: " + item.businessHours);
			} else {
				holder.hoursText.setText("营业时间: 暂无");
			}

			// 显示地址
			if (!item.address.equals("")) {
				holder.addressText.setText(item.address);
			} else {
				holder.addressText.setText("");
			}
			// Tag type 1 shows the discount label; any other value makes it INVISIBLE, which
			// keeps its space.
			switch (item.discountType) {
			case (1):
				holder.discountLabel.setVisibility(View.VISIBLE);
				holder.discountLabel.setText("折");
				// The tag color comes from the view's resources.
				holder.discountLabel.setBackgroundColor(this.view.getResources().getColor(
						R.color.color_discount));
				break;
			default:
				holder.discountLabel.setVisibility(View.INVISIBLE);
				break;
			}
		}

		return convertView;
	}

}
