/*
 * Fetches the user's info in the background while a loading dialog covers the screen, then acts on
 * the result on the UI thread. On a successful response it either starts BaseActivity with the
 * info and the action item's fields as extras or, for a negative type, adds a WeShopUserInfoView
 * bound to the info to the given layout. A failed response or a null result shows a message
 * instead, and the dialog is dismissed in all three cases.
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
import cn.zhui.client666223.view.WeShopUserInfoView;

public final class LoadUserInfoTask extends AsyncTask {
    private ActionItem item;
    private LoadingDialog loadingDialog;
    private UserInfo userInfo;

    private String plusParams;

    private LayoutRelative layout;

    private RelativeLayout.LayoutParams params;
    private Intent intent;
    private int type;
    private Context context;

    private InnerItem innerItem;

    /**
     * The dialog is created and shown here, so the task must be built on a thread that can show
     * one. The layout and params are used only when mode is negative.
     */
    public LoadUserInfoTask(Context context, ActionItem actionItem, String plusParams, int mode, InnerItem innerItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = actionItem;
        this.type = mode;
        this.innerItem = innerItem;
        this.layout = layoutRelative;
        this.params = layoutParams;
        this.plusParams = plusParams;
        this.loadingDialog = LoadingDialog.create(context);
        this.loadingDialog.show();
    }

    /**
     * The result is also stored in the field, because onPostExecute reads the field for the intent
     * and the inline view. An exception leaves the field at its earlier value, null for a fresh
     * task, which onPostExecute reports as a load failure.
     */
    private UserInfo fetchUserInfo() {
        try {
            this.userInfo = ApiClient.getUserInfo(this.context);
            return this.userInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return this.userInfo;
        }
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        return fetchUserInfo();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        UserInfo result = (UserInfo) obj;
        if (result != null) {
            if (result.response.success) {
                // a negative type shows the user info inline instead of opening an activity
                if (this.type >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("UserInfo", this.userInfo);
                    this.intent.putExtra("PlusParams", this.plusParams);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Without keepHistory, the started activity is not kept in the back stack once
                    // the user leaves it.
                    if (!this.item.keepHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Type 0 starts the activity plainly and type 1 starts it for a result with
                    // request code 60234. Any other non-negative type builds the intent but starts
                    // nothing.
                    if (this.type == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.type == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    WeShopUserInfoView weShopUserInfoView = new WeShopUserInfoView(this.context);
                    weShopUserInfoView.setLayoutParams(this.params);
                    weShopUserInfoView.bind((BaseActivity) this.context, this.userInfo, this.plusParams);
                    this.layout.addView(weShopUserInfoView);
                }
            } else {
                ActivityLauncher.showMessage((Activity) this.context, result.response.message, result.response);
            }
        } else {
            ActivityLauncher.showMessage((Activity) this.context, this.context.getString(R.string.load_failed), null);
        }
        this.loadingDialog.dismiss();
        super.onPostExecute(result);
    }
}
