/*
 * Holds the label and pay type of one PaylistActivity row; the activity argument is unused.
 */
package unnamed;

import cn.zhui.client666223.PaylistActivity;

public final class PayListItem
{
	String label;
	int type;
	
	public PayListItem(PaylistActivity activity, String label, int type)
	{
		this.label = label;
		this.type = type;
	}
}
