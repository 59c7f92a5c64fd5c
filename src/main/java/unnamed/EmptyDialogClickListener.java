package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.BaseActivity;

/**
 * 
 * A dialog click listener which does nothing.
 *
 */
final public class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	
	/**
	 * The constructor.
	 * 
	 * @param activity The owner activity. 
	 */
	public EmptyDialogClickListener(BaseActivity activity) {
	}
	
	/**
	 * The click handler, which does nothing.
	 * 
	 * @param paramInt The number which means the action of dialog.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		
	}
}
