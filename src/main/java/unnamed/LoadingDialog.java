/*
 * The private constructor forces use of create, which sets the loading text and an indeterminate
 * spinner.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client666223.R;

/** The "loading" dialog that a page shows while its content comes from the server. */
public final class LoadingDialog extends ProgressDialog {

	private LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(context.getString(R.string.loading));
		dialog.setIndeterminate(true);
		// Cancelable, so the back key can close it; the caller still shows and dismisses it.
		dialog.setCancelable(true);
		return dialog;
	}
}
