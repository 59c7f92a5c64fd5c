/*
 * Dialog button listener whose only job is to dismiss the dialog. The WeShopPayActivity
 * constructor keeps nothing either, so one instance serves any dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.WeShopPayActivity;
import cn.zhui.client666223.view.WeShopCommentListView;

public final class DismissClickListener implements DialogInterface.OnClickListener
{
	public DismissClickListener(WeShopPayActivity window) {
		super();
	}

	/**
	 * The list view argument is not stored.
	 */
	public DismissClickListener(WeShopCommentListView paramWeShopCommentListView) {
	}
	
	public void onClick(DialogInterface dialog, int which) {
		// Any dialog button just closes the dialog.
		dialog.dismiss();
	}
}
