package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.WeShopPayActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener
{
	public DismissClickListener(WeShopPayActivity window) {
		super();
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
