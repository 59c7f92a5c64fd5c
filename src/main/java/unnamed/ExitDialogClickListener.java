/*
 * Exits the whole app when its dialog button is pressed. It sets RESULT_OK on the activity reached
 * through the HtmlBackClickListener chain, finishes all tracked activities, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client666223.MyApplication;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
	
	ExitDialogClickListener(HtmlBackClickListener main)
	{
		super();
		owner = main;
	}
	
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		owner.task.owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.activityManager.finishAll();
		System.exit(0);
	}
	
	private HtmlBackClickListener owner;
}
