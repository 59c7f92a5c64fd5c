/*
 * Caches the five views of one shop row. AroundShopAdapter fills them when the row is inflated and
 * reads them again when the row is reused.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client666223.component.RoundImageView;
import cn.zhui.client666223.view.WeShopAroundView;

//显示在每个条目上的信息
public final class AroundShopViewHolder {
	RoundImageView logoView;
	TextView discountLabel;
	TextView nameText;
	TextView hoursText;
	TextView addressText;

	public AroundShopViewHolder(WeShopAroundView weShopAroundView) {

	}
}
