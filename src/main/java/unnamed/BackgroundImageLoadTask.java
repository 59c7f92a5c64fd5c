/*
 * Downloads an image on the AsyncTask's background thread and applies it as the view's background
 * in onPostExecute. doInBackground builds the full image URL from the path, then fetches the
 * bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Loads the image at a server path and sets it as the view's background; a failed load leaves it. */
public final class BackgroundImageLoadTask extends AsyncTask {
	private final Context context;
	private final View view;
	private final String url;

	public BackgroundImageLoadTask(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	protected Object doInBackground(Object[] params) {
		try {
			// Any exception, whether from building the URL or from the download, is logged and
			// turns into a null result.
			return HttpClient.getBitmap(this.context, ApiClient.getImageUrl(this.context, this.url, 0, 0));
		} catch (Exception e) {
			ApiClient.logWarn("ZhuiDebug", "background image: " + e);
			return null;
		}
	}

	protected void onPostExecute(Object bitmap) {
		// A null result skips the update, so the view keeps its current background.
		if (bitmap != null)
			this.view.setBackground(new BitmapDrawable(this.context.getResources(), (Bitmap) bitmap));
	}
}
