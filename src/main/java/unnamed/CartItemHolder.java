/*
 * Holder for one order cart row's child views: an icon, two layouts, a thumbnail, and title,
 * price, count, status, subtitle, time and remark text.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client666223.view.WeShopOrderCartView;

//商品条携带的数据
public final class CartItemHolder {
	ImageView icon;
	LinearLayout topLayout;
	LinearLayout bottomLayout;
	ImageView thumbnail;
	TextView titleView;
	TextView priceView;
	TextView countView;
	TextView statusView;
	TextView subtitleView;
	TextView timeView;
	TextView remarkView;

	CartItemHolder(WeShopOrderCartView view) {

	}
}
