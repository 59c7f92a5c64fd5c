/*
 * Inflates the item_header layout into itself and exposes its title text view and divider view as
 * public fields for callers to fill or hide; the BaseActivity argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;

final public class ItemHeaderLayout extends LinearLayout {
	
	public ItemHeaderLayout(BaseActivity paramBaseActivity, Context paramContext)
	{
		super(paramContext);
		inflate(paramContext, R.layout.item_header, this);
		this.dividerView = findViewById(R.id.headerDivider);
		this.titleView = ((TextView)findViewById(R.id.headerTitle));
	}
	
	public TextView titleView;
	public View dividerView;
}
