/*
 * Takes the PicInfo at the index when built, uploads its path in the background through
 * ApiClient.uploadPicture, and on the UI thread adds a successful answer to the view's uploaded
 * list.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client666223.view.WeShopEvaluationView;

/** Uploads the picked picture at the index; done, it counts as uploaded (progress 100). */
public final class PicUploadTask extends AsyncTask {
	private WeShopEvaluationView view;
	private PicInfo pic;

	PicUploadTask(WeShopEvaluationView view, int index) {
		this.view = view;
		this.pic = WeShopEvaluationView.getPicAdapter(view).getPic(index);
	}

	protected Object doInBackground(Object[] params) {
		try {
			return ApiClient.uploadPicture(WeShopEvaluationView.getActivity(this.view), this.pic.path);
		} catch (Exception e) {
			e.printStackTrace();
			// A failed upload yields null, which onPostExecute treats like an unsuccessful answer.
			return null;
		}
	}

	protected void onPostExecute(Object result) {
		PicUploadResult upload = (PicUploadResult) result;
		// Success also needs at least one returned picture; otherwise progress stays as it was and
		// nothing is recorded.
		if (upload != null && upload.status.success && upload.pics.size() > 0) {
			this.pic.progress = 100;
			WeShopEvaluationView.getUploadedPics(this.view).add(upload);
		}
		// Runs whatever the outcome, so the picture grid redraws either way.
		WeShopEvaluationView.getPicAdapter(this.view).notifyDataSetChanged();
	}
}
