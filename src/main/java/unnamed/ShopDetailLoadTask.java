/*
 * Loads a shop location's details in the background and then shows them either in a new activity
 * or inline in a given layout. The constructor shows a progress dialog at once. The load runs in
 * doInBackground, and onPostExecute picks the display path from the type and dismisses the dialog.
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
import cn.zhui.client666223.view.WeShopAroundDetailView;

public final class ShopDetailLoadTask extends AsyncTask
{
  private Intent intent;
  private ShopDetailResult result;
  private ActionItem item;
  private Context context;
  private int type;
  private InnerItem innerItem;
  private LayoutRelative layout;
  private RelativeLayout.LayoutParams params;
  /**
   * Location id sent as the locId query parameter.
   */
  private int locId;
  private LoadingDialog progressDialog;

  protected final Object doInBackground(Object[] params)
  {
    return loadShopDetail();
  }

  protected final void onPostExecute(Object resultObject)
  {
    ShopDetailResult detailResult = (ShopDetailResult)resultObject;
    // A null result, from a skipped or failed load, or a result without shop details, shows the
    // load_failed message instead.
    if ((detailResult != null) && (detailResult.shopDetail != null))
      // A non-negative type opens the detail in an activity; otherwise it is added to the layout.
      if (this.type >= 0) {
        ApiClient.logDebug("ZhuiDebug", "ActionHandle  shopDetail...." + this.item.actionType);
        ApiClient.logDebug("ZhuiDebug", "ActionHandle  shopDetail...." + detailResult);
        this.intent = new Intent(this.context, BaseActivity.class);
        this.intent.putExtra("AroundShopDetail", detailResult.shopDetail);
        this.intent.putExtra("ActionItem", this.item);
        this.intent.putExtra("ZID", this.item.zid);
        this.intent.putExtra("ActionID", this.item.actionId);
        this.intent.putExtra("SourceID", this.item.sourceId);
        this.intent.putExtra("ActionParam", this.item.actionParam);
        this.intent.putExtra("InnerItem", this.innerItem);
        // Without keepHistory, the detail activity is launched with FLAG_ACTIVITY_NO_HISTORY, so
        // it is not kept in the back stack once the user leaves it.
        if (!this.item.keepHistory) {
          this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        }
        // Type 0 starts the detail activity directly; type 1 starts it for a result with request
        // code 60234 and needs the context to be an Activity.
        if (this.type == 0)
          this.context.startActivity(this.intent);
        else if (this.type == 1)
          ((Activity)this.context).startActivityForResult(this.intent, 60234);
      }
      else
      {
        WeShopAroundDetailView detailView = new WeShopAroundDetailView(this.context);
        detailView.setLayoutParams(this.params);
        // The inline path casts the context to BaseActivity, so it needs a BaseActivity context.
        detailView.setData((BaseActivity)this.context, detailResult.shopDetail);
        this.layout.addView(detailView);
      }
    else
      ActivityLauncher.showMessage((Activity)this.context, this.context.getString(R.string.load_failed), null);
    this.progressDialog.dismiss();
    super.onPostExecute(detailResult);
  }

  public ShopDetailLoadTask(Context context, ActionItem item, int type, int locId, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params)
  {
    this.item = item;
    this.context = context;
    this.type = type;
    this.innerItem = innerItem;
    this.layout = layout;
    this.params = params;
    this.locId = locId;
    // The dialog is shown during construction, before execute, so it covers the whole load;
    // onPostExecute dismisses it.
    this.progressDialog = LoadingDialog.create(context);
    this.progressDialog.show();
  }

  private ShopDetailResult loadShopDetail()
  {
    try {
      // The request is sent only when the login check returns true; otherwise the result stays
      // null and the service_unavailable message is shown.
      if (ImageUtils.ensureLoggedIn(this.context)) {
        String path = "/weshop/shoploc/wslocdetails." + ApiConfig.pageExtension + "?locId=" + this.locId + ApiConfig.getCommonParams(this.context);
        this.result = new ShopDetailResult(HttpClient.request(this.context, ApiConfig.getServerUrl(this.context, "") + path, 0, true, false));
      }
      else {
        ActivityLauncher.showMessage((Activity)this.context, this.context.getString(R.string.service_unavailable), null);
      }
    } catch (Exception e) {
      e.printStackTrace();
      this.progressDialog.dismiss();
    }

    // Returns the stored field, which is null when the login check failed or the request threw.
    return this.result;
  }
}
