/*
 * Calls ApiClient.executeAction off the UI thread and reports the outcome on it through
 * ActivityLauncher.showMessage.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client666223.ImageViewerActivity;

/** Runs the viewed image's action on the server and shows what the server answers. */
final class ExecuteActionTask extends AsyncTask {
	private final ImageViewerActivity activity;
	private final String sourceId;

	ExecuteActionTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// A failure is returned, not thrown, so onPostExecute can tell it from a response by its
		// type.
		try {
			return ApiClient.executeAction(activity, sourceId);
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (result instanceof Exception) {
			// An error shows its message with no status, while a response passes its own status
			// along.
			ActivityLauncher.showMessage(activity, ((Exception) result).getMessage(), null);
		} else {
			ActionResponse response = (ActionResponse) result;
			ActivityLauncher.showMessage(activity, response.message, response.status);
		}
	}
}
