/*
 * Fetches a module page off the UI thread and then shows it. The constructor shows a loading
 * dialog at once, and doInBackground calls ApiClient.requestModulePage. onPostExecute then opens
 * BaseActivity with the page and action data, adds a ModulePageView to the given container, or
 * shows an error message. It dismisses the dialog in every case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.component.LayoutRelative;
import cn.zhui.client666223.view.ModulePageView;

public final class ModulePageOpenTask extends AsyncTask {
	public ModulePageOpenTask(Context context1, ActionItem actionitem, String s, int i,
			InnerItem inneritem, LayoutRelative layoutrelative,
			android.widget.RelativeLayout.LayoutParams layoutparams) {
		context = context1;
		action = actionitem;
		mode = i;
		innerItem = inneritem;
		container = layoutrelative;
		layoutParams = layoutparams;
		path = s;
		// The dialog is shown on construction and dismissed only in onPostExecute, so each task
		// created must also be executed.
		dialog = LoadingDialog.create(context1);
		dialog.show();
	}

	private ModulePage loadModulePage() {
        try {
           // The request parameter is actionParam with path appended; an exception is printed and
           // leaves modulePage null, which leads to the load_failed message.
           modulePage = ApiClient.requestModulePage(context, action.moduleKey, (new StringBuilder())
                 .append(action.actionParam).append(path).toString());
        } catch (Exception exception) {
           exception.printStackTrace();        
        }
        
        return modulePage;
    }

	protected final Object doInBackground(Object aobj[]) {
		return loadModulePage();
	}

	protected final void onPostExecute(Object result) {
   		if (modulePage != null) {
	        if (modulePage.response.success) {
	            // Mode 0 starts BaseActivity, mode 1 starts it for a result with request code
	            // 60234, and a negative mode embeds the page in the container instead.
	            if (mode >= 0) { 
		            intent = new Intent(context, 
	                        BaseActivity.class);
	        		intent.putExtra("ModulePage", modulePage);
	            	intent.putExtra("ActionItem", action);
	            	intent.putExtra("ZID", action.zid);
	            	intent.putExtra("ActionID", action.actionId);
	            	intent.putExtra("SourceID", action.sourceId);
	            	intent.putExtra("ActionParam", action.actionParam);
	            	intent.putExtra("InnerItem", innerItem);
	
	            	// Without keepHistory, the new activity is flagged FLAG_ACTIVITY_NO_HISTORY,
	            	// so it is not kept on the back stack once the user leaves it.
	            	if (!action.keepHistory) {
	            		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	            	}
	
	            	if (mode == 0) {
	            		context.startActivity(intent);
	            	} else if (mode == 1) {
	            		((Activity) context).startActivityForResult(intent, 60234);
	            	}
	            } else {
	                ModulePageView pageView = new ModulePageView(context);
	                pageView.setLayoutParams(layoutParams);
	                // Embedding requires context to be a BaseActivity, and both showMessage paths
	                // require it to be an Activity.
	                pageView.bind((BaseActivity) context, action, modulePage);
	                container.addView(pageView);	            	
	            }
	        } else { 
	            ActivityLauncher.showMessage((Activity) context, modulePage.response.message, modulePage.response.status);
	        }
        } else {
        	ActivityLauncher.showMessage((Activity) context, context.getString(R.string.load_failed), null);}

		dialog.dismiss();
		super.onPostExecute(result);
	}

	private Context context;
	private ModulePage modulePage;
	private LoadingDialog dialog;
	private ActionItem action;
	private InnerItem innerItem;
	private LayoutRelative container;
	private android.widget.RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	private int mode;
	private String path;
}
