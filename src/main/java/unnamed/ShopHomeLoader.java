/*
 * Loads a shop home page in the background and shows it. The constructor shows a loading dialog at
 * once. doInBackground requests the wsindex page with the action item's parameters and keeps the
 * parsed ShopHomeResult in a field. onPostExecute then shows the status message on failure, opens
 * the shop page by intent, or embeds a WeShopShopHomeView into parentView. It dismisses the dialog
 * after each outcome.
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
import cn.zhui.client666223.view.WeShopShopHomeView;

public final class ShopHomeLoader extends AsyncTask<Object, Void, ShopHomeResult> {
   private Context context;
   private ActionItem actionItem;
   // 0 starts the shop page, 1 starts it for a result, a negative value embeds the shop view into parentView
   private int openMode;
   private InnerItem innerItem;
   private Intent intent;
   private LayoutRelative parentView;
   private RelativeLayout.LayoutParams layoutParams;
   private ShopHomeResult result;
   private LoadingDialog loadingDialog;

   /**
    * onPostExecute casts the context, so it must be an Activity when openMode is 1 or a message is
    * shown. It must be a BaseActivity when the view is embedded.
    */
   public ShopHomeLoader(Context ctx, ActionItem item, int openMode, InnerItem innerItem, LayoutRelative parentView, RelativeLayout.LayoutParams lp) {
      this.context = ctx;
      this.actionItem = item;
      this.openMode = openMode;
      this.innerItem = innerItem;
      this.parentView = parentView;
      this.layoutParams = lp;
      this.loadingDialog = LoadingDialog.create(ctx);
      this.loadingDialog.show();
   }

   private ShopHomeResult loadShopHome() {
      try {
         Context ctx;
         String params;
         params = this.actionItem.actionParam;
         ctx = this.context;
         // The action parameter string is put after '?' unchanged, so it must already be a query
         // string. The common parameters follow it.
         this.result = new ShopHomeResult(HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/weshop/shop/wsindex." + ApiConfig.pageExtension + '?' + params + ApiConfig.getCommonParams(ctx), 0, true, false));
      } catch (Exception e) {
         e.printStackTrace();
         // On an exception the result field stays null, so onPostExecute shows the system-busy
         // message.
         this.loadingDialog.dismiss();
      }

      return this.result;
   }

   @Override
   protected final ShopHomeResult doInBackground(Object... args) {
      return loadShopHome();
   }

   @Override
   protected final void onPostExecute(ShopHomeResult homeIndex) {
      // The field is checked rather than the homeIndex argument; both hold the object returned by
      // loadShopHome.
      if(this.result != null) {
         if(!this.result.status.success) {
            ActivityLauncher.showMessage((Activity)this.context, this.result.status.message, this.result.status);
         } else if(this.openMode >= 0) {
            this.intent = new Intent(this.context, BaseActivity.class);
            this.intent.putExtra("ShopHomeIndex", this.result);
            this.intent.putExtra("ActionItem", this.actionItem);
            this.intent.putExtra("ZID", this.actionItem.zid);
            this.intent.putExtra("ActionID", this.actionItem.actionId);
            this.intent.putExtra("SourceID", this.actionItem.sourceId);
            this.intent.putExtra("ActionParam", this.actionItem.actionParam);
            this.intent.putExtra("InnerItem", this.innerItem);
            if(!this.actionItem.keepHistory) {
               // The shop page stays out of the back stack unless keepHistory is set.
               this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }

            if(this.openMode == 0) {
               this.context.startActivity(this.intent);
            } else if(this.openMode == 1) {
               ((Activity)this.context).startActivityForResult(this.intent, 60234);
            }
         } else {
            // Only a negative openMode uses parentView and layoutParams.
            WeShopShopHomeView weshopView = new WeShopShopHomeView(this.context);
            weshopView.setLayoutParams(this.layoutParams);
            weshopView.bind((BaseActivity)this.context, this.actionItem, this.result);
            this.parentView.addView(weshopView);
         }
      } else {
         ActivityLauncher.showMessage((Activity)this.context, this.context.getString(R.string.systembusy), null);
      }

      this.loadingDialog.dismiss();
      super.onPostExecute(homeIndex);
   }
}
