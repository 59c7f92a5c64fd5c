package unnamed;

import android.content.Context;

/**
 * The server address and request parameters under the names that the search uses; ApiConfig
 * holds them.
 */
final class UrlConfig {
	static final String pageExtension = ApiConfig.pageExtension;

	static String getServerUrl(Context context, String server) {
		return ApiConfig.getServerUrl(context, server);
	}

	static String getRequestSuffix(Context context) {
		return ApiConfig.getCommonParams(context);
	}
}
