/*
 * Loads a page of nearby shops as an AsyncTask, with a loading dialog shown from construction
 * until the result is handled. loadShops filters by the first district's id, or 0 when the list is
 * empty, and asks for 10 shops at pageIndex. onPostExecute then either opens BaseActivity with the
 * result and context in extras, or embeds a WeShopAroundView in the given container, depending on
 * requestMode. Failures show a message instead.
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
import cn.zhui.client666223.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopListLoadTask extends AsyncTask
{
  private ActionItem actionItem;
  private LayoutRelative container;
  private Context context;
  private ArrayList districtList = new ArrayList();
  private Intent intent;
  private LoadingDialog progressDialog;
  /**
   * A mode of 0 starts the activity, and 1 starts it for a result with request code 60234. Any
   * other non-negative value builds the intent but starts nothing. A negative value embeds the
   * shop view in container.
   */
  private int requestMode;
  private RelativeLayout.LayoutParams params;
  private int pageIndex;
  private ShopListResult shopList;

  /**
   * The loading dialog appears as soon as the task is constructed, before execute is called.
   */
  public ShopListLoadTask(Context context, ActionItem actionItem, int requestMode, ArrayList districtList, int pageIndex, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params)
  {
    this.actionItem = actionItem;
    this.context = context;
    this.requestMode = requestMode;
    this.container = container;
    this.params = params;
    this.districtList = districtList;
    this.pageIndex = pageIndex;
    this.progressDialog = LoadingDialog.create(context);
    this.progressDialog.show();
  }

  private ShopListResult loadShops()
  {
    try
    {
      // With no network, a message is shown and shopList stays null, so onPostExecute also reports
      // load_failed.
      if (ImageUtils.isNetworkAvailable(this.context))
      {
        if (this.districtList.size() > 0)
        {
          // Example: districts [A with id 12, B] request shops for district 12 only, and B is
          // ignored.
          this.shopList = ApiClient.getAroundShops(this.context, ((District)this.districtList.get(0)).id, "", this.pageIndex, 10);
        }
        else
        {
          this.shopList = ApiClient.getAroundShops(this.context, 0, "", this.pageIndex, 10);
        }
      }
      else
      {
        ActivityLauncher.showMessage((Activity)this.context, this.context.getString(R.string.service_unavailable), null);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // After an exception, shopList keeps the value it had, null unless an earlier call set it,
      // and that value is what onPostExecute receives.
      this.progressDialog.dismiss();
    }
    return this.shopList;
  }

  protected final Object doInBackground(Object[] args)
  {
    return loadShops();
  }

  protected final void onPostExecute(Object resultObject)
  {
    ShopListResult result = (ShopListResult)resultObject;
    if (result != null)
    {
      if (result.status.success)
      {
        if (this.requestMode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("ShopList", result);
          this.intent.putExtra("DistrictList", this.districtList);
          this.intent.putExtra("ActionItem", this.actionItem);
          this.intent.putExtra("ZID", this.actionItem.zid);
          this.intent.putExtra("ActionID", this.actionItem.actionId);
          this.intent.putExtra("SourceID", this.actionItem.sourceId);
          this.intent.putExtra("ActionParam", this.actionItem.actionParam);
          if (this.requestMode == 0)
            this.context.startActivity(this.intent);
          else if (this.requestMode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          // In negative mode the shop list is shown inline inside container, sized by the params
          // passed at construction.
          WeShopAroundView aroundView = new WeShopAroundView(this.context);
          aroundView.setLayoutParams(this.params);
          aroundView.bind((BaseActivity)this.context, this.districtList, this.actionItem, result);
          this.container.addView(aroundView);
        }
      }
      else
      {
        // A failed status shows the server's message and passes the status along with it.
        ActivityLauncher.showMessage((Activity)this.context, result.status.message, result.status);
      }
    }
    else
    {
      ActivityLauncher.showMessage((Activity)this.context, this.context.getString(R.string.load_failed), null);
    }
    // The dialog is dismissed on every path through onPostExecute.
    this.progressDialog.dismiss();
    super.onPostExecute(result);
  }
}
