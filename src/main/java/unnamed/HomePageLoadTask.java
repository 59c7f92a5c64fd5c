/*
 * Loads a home page from the server in the background while a loading dialog is shown. It then
 * opens the page in a new activity or adds it inline as a personal-center view in the given
 * container. The dialog is created and shown in the constructor, so building the task already
 * shows it. The fetched page is kept in a field, and onPostExecute reads that field rather than
 * its argument.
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
import cn.zhui.client666223.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask
{
	private Context context;
	private ActionItem actionItem;
	private int launchMode;
	private LoadingDialog progressDialog;
	private InnerItem innerItem;
	private HomePage result;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;

	public HomePageLoadTask(Context context, ActionItem item, int launchMode,
			InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params)
	{
		this.context = context;
		this.actionItem = item;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = params;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] arg0)
	{
		return fetchHomePage();
	}

	private HomePage fetchHomePage()
	{
		try
		{
			// If this throws, the result field stays null, and onPostExecute reports that as a
			// network error.
			this.result = ApiClient.getHomePage(this.context, this.actionItem.actionParam, 1, 20);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			this.progressDialog.dismiss();
		}
		return this.result;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		if (this.result != null)
		{
			// 请求成功，则读取页面内容并跳转
			if (this.result.status.success)
			{
				// A negative launchMode adds the page inline. A launchMode of 0 starts the
				// activity, and 1 starts it for a result with a fixed request code.
				if (launchMode >= 0)
				{
					intent = new Intent(this.context, BaseActivity.class);
					intent.putExtra("HomePage", this.result);
					intent.putExtra("ActionItem", this.actionItem);
					intent.putExtra("ZID", this.actionItem.zid);
					intent.putExtra("ActionID", this.actionItem.actionId);
					intent.putExtra("SourceID", this.actionItem.sourceId);
					intent.putExtra("ActionParam", this.actionItem.actionParam);
					intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory, the new activity is flagged so it is not kept in the
					// history stack once left.
					if (!this.actionItem.keepHistory)
					{
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (launchMode == 0)
					{
						context.startActivity(intent);
					}
					else if (launchMode == 1)
					{
						((Activity) context).startActivityForResult(intent, 60234);
					}
				}
				else
				{
					WeShopPersonalCenterView personalCenterView = new WeShopPersonalCenterView(
							this.context);
					personalCenterView.setLayoutParams(layoutParams);
					// bind casts the context to BaseActivity, so the inline path needs that
					// activity as context.
					personalCenterView.bind((BaseActivity) this.context, this.actionItem, this.result);
					container.addView(personalCenterView);
				}
			}
			else
			{
				ActivityLauncher.showMessage((Activity) this.context, this.result.status.message,
						this.result.status);
			}
		}
		else
		{
			ActivityLauncher.showMessage((Activity) this.context,
					this.context.getString(R.string.err_network_connect), null);
		}
		// Runs on every path, whether the page opened, the server refused it, or nothing came
		// back.
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}
}
