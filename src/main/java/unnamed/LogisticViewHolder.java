/*
 * Caches a logistic row's views in the row's tag, so LogisticAdapter skips repeated findViewById
 * calls; the constructor argument is not used.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client666223.view.WeShopLogisticView;

public final class LogisticViewHolder
{
	RelativeLayout container;
	TextView dayLabel;
	TextView timeLabel;
	TextView statusLabel;

	LogisticViewHolder(WeShopLogisticView view)
	{
	}
}
