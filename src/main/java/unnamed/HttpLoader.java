package unnamed;

import android.content.Context;

/** HttpClient's request under the name that the shop search uses. */
final class HttpLoader {
	static JsonNode get(Context context, String url, int cacheTime, boolean useCache, boolean flag)
			throws Exception {
		return HttpClient.request(context, url, cacheTime, useCache, flag);
	}
}
