/*
 * Dialog button listener that only dismisses the dialog; the view argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.WeShopLogisticView;

public final class DismissDialogListener implements DialogInterface.OnClickListener
{
	public DismissDialogListener(WeShopLogisticView view)
	{
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
