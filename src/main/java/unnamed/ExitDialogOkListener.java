package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client666223.MyApplication;

final class ExitDialogOkListener implements DialogInterface.OnClickListener {
	
	ExitDialogOkListener(HtmlFloatClickListener listener)
	{
		super();
		owner = listener;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		owner.task.owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.activityManager.finishAll();
		System.exit(0);
	}
	
	private HtmlFloatClickListener owner;
}
