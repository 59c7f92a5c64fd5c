/*
 * Serves as a non-null button listener for login dialogs. A tap only closes the dialog, which
 * AlertDialog does by itself.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.WeShopLoginView;

/**
 * 空的点击事件<br>
 */
public final class LoginEmptyDialogClickListener implements DialogInterface.OnClickListener
{
	public LoginEmptyDialogClickListener(WeShopLoginView weShopLoginView)
	{
	}

	/**
	 * Takes no action. The constructor argument is not kept.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
