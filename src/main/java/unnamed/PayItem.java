package unnamed;

import cn.zhui.client666223.WeShopPayActivity;

public final class PayItem
{
	String label;
	int type;
	
	public PayItem(WeShopPayActivity activity, String l, int t)
	{
		this.label = l;
		this.type = t;
	}
}
