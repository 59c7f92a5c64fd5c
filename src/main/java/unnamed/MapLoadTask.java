/*
 * Runs ApiClient.loadMapList for the item on a worker thread, then on the UI thread chooses
 * between error messages and the two map views. The view type decides the path: a CListMapView
 * stores the whole list and is set up at once, while any other view is cast to CListGMapView and
 * given only the records.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.CListGMapView;
import cn.zhui.client666223.view.CListMapView;

/**
 * Loads a map page's records off the UI thread and hands them to its map (Baidu or Google); a
 * failed status shows its message and a failed request the network error. A list without
 * records leaves the map empty.
 */
public final class MapLoadTask extends AsyncTask {
	private final BaseActivity activity;
	private final ActionItem item;
	private final View view;

	public MapLoadTask(BaseActivity activity, ActionItem item, View view) {
		this.activity = activity;
		this.item = item;
		this.view = view;
	}

	/**
	 * Any exception is logged under "ZhuiDebug" and becomes null, which onPostExecute shows as the
	 * network error.
	 */
	@Override
	protected Object doInBackground(Object... params) {
		try {
			return ApiClient.loadMapList(activity, item);
		} catch (Exception e) {
			ApiClient.logError("ZhuiDebug", "map list failed", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object loaded) {
		RecordList list = (RecordList) loaded;
		if (list == null) {
			ActivityLauncher.showMessage(activity, activity.getString(R.string.network_error), null);
		} else if (!list.response.success) {
			ActivityLauncher.showMessage(activity, list.response.message, list.response.status);
		} else if (list.records.size() > 0) {
			// The constructor's view must be one of the two map views, since anything else fails
			// the cast in the other branch.
			if (view instanceof CListMapView) {
				CListMapView.setResult((CListMapView) view, list);
				// MapInitRunnable is run directly on the UI thread, not posted, and only after
				// setResult has stored the list.
				new MapInitRunnable((CListMapView) view).run();
			} else {
				CListGMapView.showRecords((CListGMapView) view, list.records);
			}
		}
	}
}
