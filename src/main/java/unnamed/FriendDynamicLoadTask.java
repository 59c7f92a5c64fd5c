/*
 * Fetches page 1 of friend dynamics, 20 entries, in the background behind a loading dialog. It
 * then either opens a screen with the result or adds a view showing it to the given container.
 * Mode 0 starts an activity, mode 1 starts it for a result with code 60234, and a negative mode
 * builds the view inline. A failed status or a null result shows a message instead.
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
import cn.zhui.client666223.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask extends AsyncTask {
    private Context context;
    private DynamicPage result;
    private LoadingDialog progressDialog;
    private RelativeLayout.LayoutParams layoutParams;
    private ActionItem action;
    private LayoutRelative container;
    private int mode;
    private InnerItem innerItem;
    private Intent intent;

    public FriendDynamicLoadTask(Context context, ActionItem action,
                                 int mode, InnerItem innerItem, LayoutRelative container,
                                 RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog shows as soon as the task is created, before execute is called, and
        // onPostExecute dismisses it.
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    @Override
    protected DynamicPage doInBackground(Object... params) {
        return loadFriendDynamic();
    }

    private DynamicPage loadFriendDynamic() {
        try {
            // If the call throws, the field keeps its earlier value, null on a fresh task, so
            // onPostExecute shows the load-failed message.
            result = ApiClient.getFriendDynamics(context, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object o) {
        DynamicPage result = (DynamicPage) o;
        // The field and the parameter hold the same object, because doInBackground returns the
        // field.
        if (this.result != null) {
            if (this.result.status.success){
                if (this.mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("FriendDynamicList", this.result);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (!action.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // A non-negative mode other than 0 or 1 builds the intent but starts nothing.
                    // Mode 1 requires the context to be an Activity.
                    if (this.mode == 0)
                        context.startActivity(intent);
                    else if (this.mode == 1)
                        ((Activity) context).startActivityForResult(intent, 60234);
                } else {
                    WeShopFriendDynamicView friendDynamicView = new WeShopFriendDynamicView(context);
                    friendDynamicView.setLayoutParams(layoutParams);
                    friendDynamicView.setData((BaseActivity) context, this.result);
                    container.addView(friendDynamicView);
                }
            } else {
                ActivityLauncher.showMessage((Activity) context, this.result.status.message, this.result.status);
            }
        } else {
            ActivityLauncher.showMessage((Activity) context, context.getString(R.string.load_failed), null);
        }
        progressDialog.dismiss();
        super.onPostExecute(result);
    }
}
