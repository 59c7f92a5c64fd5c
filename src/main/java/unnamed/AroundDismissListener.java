/*
 * Dialog button handler that closes its dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.WeShopAroundView;

//取消监听事件
public final class AroundDismissListener implements DialogInterface.OnClickListener {
	
	public AroundDismissListener(WeShopAroundView view){

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
