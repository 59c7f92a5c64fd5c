/*
 * Shows a loading dialog as soon as it is built. It then fetches the item named by the view's
 * action parameter on a worker thread. Back on the UI thread, it either binds the result to the
 * view or shows a message.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopDetailPageView;

/** Loads the goods item that the detail page's action names, then shows it or tells why not. */
public final class ItemDetailLoadTask extends AsyncTask {
	private WeShopDetailPageView view;
	private LoadingDialog loadingDialog;

	/**
	 * The dialog is created and shown here, before execute(), so construction must happen where
	 * dialogs may be shown.
	 */
	public ItemDetailLoadTask(WeShopDetailPageView view) {
		this.view = view;
		this.loadingDialog = LoadingDialog.create(WeShopDetailPageView.getActivity(view));
		this.loadingDialog.show();
	}

	/**
	 * Any exception from the fetch is printed and becomes null, which onPostExecute shows as the
	 * network error.
	 */
	@Override
	protected Object doInBackground(Object... args) {
		try {
			return ApiClient.loadItemDetail(WeShopDetailPageView.getActivity(view),
					WeShopDetailPageView.getActionItem(view).actionParam);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		// Dismissed before any branch, so the dialog closes on failure as well as on success.
		this.loadingDialog.dismiss();
		Activity activity = WeShopDetailPageView.getActivity(view);
		ItemDetail detail = (ItemDetail) result;
		if (detail == null)
			ActivityLauncher.showMessage(activity, activity.getString(R.string.err_network_connect), null);
		else if (!detail.status.success)
			ActivityLauncher.showMessage(activity, detail.status.message, detail.status);
		else
			view.bind(detail);
	}
}
