/*
 * Holds the label view of one filter row, so a recycled row skips findViewById.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client666223.view.WeShopAroundView;

//匹配备选项所带的数据
public final class AroundFilterViewHolder {
	TextView label;

	public AroundFilterViewHolder(WeShopAroundView weShopAroundView) {

	}
}
