/*
 * Loads an action's content in the background while a loading dialog is showing, then either opens
 * it in a new BaseActivity or puts an ActionView into a given layout. The constructor shows the
 * dialog right away, doInBackground runs query, and onPostExecute picks the path from mode and
 * always dismisses the dialog. show skips the network and sends an already loaded group down the
 * same path. The context must be an Activity, and must be a BaseActivity when mode is negative,
 * because onPostExecute casts it on those paths.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.component.LayoutRelative;
import cn.zhui.client666223.view.ActionView;

/**
 * 
* @ClassName: ActionLoadTask
* @Description: Action 加载
*
 */
public final class ActionLoadTask extends AsyncTask
{

	private Context context;
	private ActionItem actionItem;
	/**
	 * Set by query or by show, and read by onPostExecute in place of its argument; null means the
	 * load failed.
	 */
	private ActionGroup result;
	/**
	 * Zero or more opens a new activity; a negative value embeds an ActionView in layout.
	 */
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	private int shareType;
	/**
	 * Extra text appended to the item's own actionParam when the request is built.
	 */
	private String actionParam;
	private LoadingDialog dialog;

	protected final Object doInBackground(Object[] params) {
		return query();
	}

	protected final void onPostExecute(Object result) {
		// A null result means query caught an exception, so the generic loading error is shown.
		if (this.result != null) {
			if (this.result.status.success) {
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ApiFormShowList", this.result);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					this.intent.putExtra("ShareType", this.shareType);
					// Unless keepHistory is set, the started activity is kept out of the back stack.
					if (!this.actionItem.keepHistory)
					{
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					// Mode 0 starts the activity plainly; mode 1 starts it for a result under
					// request code 60234.
					if (this.mode == 0)
						this.context.startActivity(this.intent);
					else if (this.mode == 1)
						((Activity) this.context).startActivityForResult(
								this.intent, 60234);
				} else {
					// Negative mode: the loaded group is bound into a new view and added to the
					// caller's layout, using the params passed in.
					ActionView v = new ActionView(this.context);
					v.setLayoutParams(this.layoutParams);
					v.bind((BaseActivity) this.context,
							this.actionItem, this.result, 0);
					this.layout.addView(v);
				}
			} else {
				ActivityLauncher.showMessage(
						(Activity) this.context, this.result.status.message,this.result.status);
			}
		} else {
			ActivityLauncher.showMessage(
					(Activity) this.context,
					this.context.getString(R.string.toast_loading_error),
					null);
		}

		// Runs on every path, so the dialog opened in the constructor is closed whether the load
		// worked or not.
		this.dialog.dismiss();
		super.onPostExecute(result);
	}

	public ActionLoadTask(Context context, ActionItem ai, String actionParam,
			int shareType, int mode, InnerItem innerItem,
			LayoutRelative layout2, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.actionItem = ai;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout2;
		this.layoutParams = params;
		this.shareType = shareType;
		this.actionParam = actionParam;
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	/** Shows a group that was loaded before, as a loaded one shows. */
	public final void show(ActionGroup group) {
		// The field is set first because onPostExecute reads this.result, not its parameter.
		this.result = group;
		onPostExecute(group);
	}

	private ActionGroup query() {
		try {
			this.result = ApiClient.loadAction(this.context, this.actionItem.zid,
					this.actionItem.actionId, this.actionItem.sourceId, this.actionItem.actionParam
							+ this.actionParam, this.actionItem, false);
		} catch (Exception ex) {
			// The exception is only printed, so result stays null and onPostExecute shows the
			// loading error.
			ex.printStackTrace();
		}

		return this.result;
	}

}
