/*
 * Loads an HTML page for an action item in the background and shows it when done. The constructor
 * shows a loading dialog at once. fetchPage picks the loader call by view type and keeps the
 * result in the page field. onPostExecute then either starts an activity carrying the page or adds
 * a matching page view to the given container, and finally dismisses the dialog. show sends a page
 * obtained earlier down the same display path without fetching.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.component.LayoutRelative;
import cn.zhui.client666223.view.CommodityDetailPageView;
import cn.zhui.client666223.view.ContentShowView;
import cn.zhui.client666223.view.PersonDetailPageView;
import cn.zhui.client666223.view.WeiboDetailPageView;

public final class HtmlPageLoadTask extends AsyncTask {
	private Context context;

	/**
	 * 0 starts an activity, 1 starts it for a result with request code 60234, and a negative value
	 * embeds the page in the container.
	 */
	private int mode;

	private ActionItem item;

	private InnerItem innerItem;

	private HtmlPage page;

	private LayoutRelative container;

	private RelativeLayout.LayoutParams layoutParams;

	private LoadingDialog dialog;

	private Intent intent;
	
	private String param;

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchPage();
	}

	@Override
	protected final void onPostExecute(Object htmlPage) {
		// The page field is read rather than the argument, so results from fetchPage and pages
		// given to show are handled alike.
		if (this.page != null) {
			// An unsuccessful response shows its message and status. A null page shows the
			// load_failed string.
			if (this.page.response.success) {
				// mode >= 0 opens a new activity, otherwise the page is shown in the container
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("HtmlPageInfo", this.page);
					this.intent.putExtra("ActionItem", this.item);
					this.intent.putExtra("ZID", this.item.zid);
					this.intent.putExtra("ActionID", this.item.actionId);
					this.intent.putExtra("SourceID", this.item.sourceId);
					this.intent.putExtra("ActionParam", this.item.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory, the started activity stays out of the back stack.
					if (!this.item.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.mode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.mode == 1) {
						((Activity) this.context).startActivityForResult(
								this.intent, 60234);
					}
				} else {
					// viewType picks the embedded view. 2, 3 and 301 each get their own detail
					// view, while 0 and every other value get a ContentShowView.
					switch (this.item.viewType) {
					case 0:
						ContentShowView view = new ContentShowView(
								this.context);
						view.setLayoutParams(this.layoutParams);
						view.init((BaseActivity) this.context, this.item, this.page);
						this.container.addView(view);
						break;
					case 2:
						CommodityDetailPageView commodityview = new CommodityDetailPageView(
								this.context);
						commodityview.setLayoutParams(this.layoutParams);

						commodityview.init((BaseActivity) this.context,
								this.item, this.page);
						this.container.addView(commodityview);
						break;
					case 3:
						WeiboDetailPageView weiboview = new WeiboDetailPageView(
								this.context);
						weiboview.setLayoutParams(this.layoutParams);

						weiboview.init((BaseActivity) this.context,
								this.item, this.page);
						this.container.addView(weiboview);
						break;
					case 301:
						PersonDetailPageView pview = new PersonDetailPageView(
								this.context);
						pview.setLayoutParams(this.layoutParams);

						pview.init((BaseActivity) this.context, this.item, this.page);
						this.container.addView(pview);
						break;
					default:
						ContentShowView contenview = new ContentShowView(
								this.context);
						contenview.setLayoutParams(this.layoutParams);
						contenview.init((BaseActivity) this.context, this.item, this.page);
						this.container.addView(contenview);
					}
				}
			} else
				ActivityLauncher.showMessage((Activity) this.context,
						this.page.response.message, this.page.response.status);
		} else {
			ActivityLauncher.showMessage((Activity) this.context, this.context
					.getString(R.string.load_failed), null);
		}

		// The dialog is dismissed on every path, including a null page and the show path.
		this.dialog.dismiss();

		super.onPostExecute(htmlPage);
	}

	/**
	 * The loading dialog appears as soon as the task is built and is dismissed only in
	 * onPostExecute. Each instance must therefore be executed or given a page through show.
	 */
	public HtmlPageLoadTask(Context context, ActionItem item, String param,
			int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.param = param;
		this.dialog = LoadingDialog.create(this.context);
		this.dialog.show();
	}

	/** Shows a page that was loaded before, as a loaded one shows. */
	public final void show(HtmlPage page) {
		this.page = page;
		// onPostExecute is called directly here, so it runs on the caller's thread.
		onPostExecute(page);
	}

	/**
	 * Returns the page field. If the loader throws, the exception is printed and the field stays
	 * as it was, null for a fresh task, so onPostExecute reports load_failed.
	 */
	private HtmlPage fetchPage() {
		int width;
		try {
			// Types 2, 3 and 301 request width 200 with an empty source id and the last flag true.
			// Type 2 uses loadPage, while 3 and 301 use loadDetailPage.
			switch (this.item.viewType) {
			case 2:
				page = ApiClient.loadPage(context, item.zid,
						item.actionId, "", item.actionParam + param, 1, 0, "", "", 200,
						item, true);
				break;
			case 3:
			case 301:
				page = ApiClient.loadDetailPage(context, item.zid,
						item.actionId, "", item.actionParam + param, 1, 0, "", "", 200,
						item, true);
				break;
			default:
				DisplayMetrics displayMetrics = new DisplayMetrics();
				((Activity) context).getWindowManager()
						.getDefaultDisplay().getMetrics(displayMetrics);
				// Display width minus 40 pixels, so a 720-pixel screen asks for 680. A result of
				// exactly 0 falls back to 280.
				width = displayMetrics.widthPixels - 40;
				if (width == 0) {
					width = 280;
				}

				// Reads NoOptimize from the "htmlshow" preferences, defaulting to 0 when it was
				// never stored.
				int noOptimize = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE)
						.getInt("NoOptimize", 0);
				page = ApiClient.loadPage(context, item.zid,
						item.actionId, item.sourceId, item.actionParam + param, 1, noOptimize, "", "", width, item, false);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return page;
	}
}
