package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** HttpClient's requests under the names that the shop's pay and message parts use. */
final class HttpHelper {
	static JsonNode request(Context context, String url, int cacheTime, boolean useCache, boolean flag)
			throws Exception {
		return HttpClient.request(context, url, cacheTime, useCache, flag);
	}

	static Bitmap fetchBitmap(Context context, String url) throws Exception {
		return HttpClient.getBitmap(context, url);
	}
}
