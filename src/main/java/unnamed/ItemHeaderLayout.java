package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;

final public class ItemHeaderLayout extends LinearLayout {
	
	public ItemHeaderLayout(BaseActivity paramBaseActivity, Context paramContext)
	{
		super(paramContext);
		inflate(paramContext, 2130903216, this);
		this.dividerView = findViewById(2131362538);
		this.titleView = ((TextView)findViewById(2131362537));
	}
	
	public TextView titleView;
	public View dividerView;
}
