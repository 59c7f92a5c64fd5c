package unnamed;

import android.content.Context;

/** HttpClient's request under the name that the cart uses. */
final class HttpFetcher {
	static JsonNode fetch(Context context, String url, int cacheTime, boolean useCache, boolean flag)
			throws Exception {
		return HttpClient.request(context, url, cacheTime, useCache, flag);
	}
}
