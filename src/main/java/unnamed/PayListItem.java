package unnamed;

import cn.zhui.client666223.PaylistActivity;

public final class PayListItem
{
	String label;
	int type;
	
	public PayListItem(PaylistActivity activity, String l, int t)
	{
		this.label = l;
		this.type = t;
	}
}
