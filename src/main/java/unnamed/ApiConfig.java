/*
 * Holds the request settings the whole app shares: the server's base URL, and the login string and
 * location that getCommonParams adds to each request. loginStr and location are static and can be
 * changed, so each request carries whatever was last written to them.
 */
package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.zhui.client666223.R;

/**
 * The content server's address and the parameters that every request carries.
 */
public final class ApiConfig {
	/** The extension of the server's pages: each request path ends in it. */
	public static final String pageExtension = "json";
	/** The login string that the server gave at register or login; empty before. */
	public static String loginStr = "";
	/** The last location fix as "latitude,longitude"; empty before the first fix. */
	public static String location = "";

	/**
	 * The server's base URL: the given server where there is one, else the setting
	 * (the system property "server_url" where set, else the string resource).
	 */
	public static String getServerUrl(Context context, String server) {
		// An empty server string is treated like null, so both fall through to the configured URL.
		if (server != null && server.length() > 0)
			return server;
		return System.getProperty("server_url", context.getString(R.string.server_url));
	}

	/** The parameters that every request ends with, each behind an '&'. */
	public static String getCommonParams(Context context) {
		// Each value is URL-encoded, so a location such as "31.2,121.5" has its comma escaped.
		// Empty values still give "&LoginStr=&Location=".
		return "&LoginStr=" + URLEncoder.encode(loginStr) + "&Location=" + URLEncoder.encode(location);
	}
}
