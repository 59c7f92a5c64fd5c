package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.WeShopCommentListView;

public final class DismissClickListener implements
		DialogInterface.OnClickListener {
	/**
	 * The list view argument is not stored.
	 */
	public DismissClickListener(WeShopCommentListView paramWeShopCommentListView) {
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		// Any dialog button just closes the dialog.
		paramDialogInterface.dismiss();
	}
}
