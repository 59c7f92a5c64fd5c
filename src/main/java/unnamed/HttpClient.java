/*
 * Wraps HttpURLConnection for the app's server calls. download streams a body into any
 * OutputStream, request turns that body into a JsonNode with an optional in-memory cache, and
 * getBitmap decodes it as an image.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Fetches from the content server: JSON answers, images and files.
 */
public final class HttpClient {
	/**
	 * Keyed by URL. Each value holds the fetch time from elapsedRealtime and the raw body text,
	 * and a new fetch of the same URL replaces its entry.
	 */
	private static final HashMap<String, Object[]> cache = new HashMap<String, Object[]>();

	/**
	 * GETs the URL and parses the answer as a JSON object. With useCache, an answer fetched less
	 * than cacheTime seconds ago is given again, and a new one is kept for that long. The last flag
	 * is taken as the callers pass it; every request goes the same way.
	 */
	public static JsonNode request(Context context, String url, int cacheTime, boolean useCache, boolean flag)
			throws Exception {
		if (useCache && cacheTime > 0) {
			synchronized (cache) {
				Object[] hit = cache.get(url);
				// Time is measured on the boot-relative clock, so changes to the wall clock do not
				// affect it. Example: with cacheTime 60, an entry 30 000 ms old is reused, and at
				// 61 000 ms it is fetched again. The long multiplication keeps large cacheTime
				// values from overflowing int.
				if (hit != null && SystemClock.elapsedRealtime() - (Long) hit[0] < cacheTime * 1000L)
					return new JsonNode((String) hit[1]);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		download(context, url, out);
		String body = out.toString("UTF-8");
		ApiClient.logDebug("HttpClient", url + " -> " + body.length() + " chars");
		JsonNode node = new JsonNode(body);
		// The entry is stored only after JsonNode was built from the body, and it holds the text
		// rather than the parsed node, so each hit parses again.
		if (useCache && cacheTime > 0) {
			synchronized (cache) {
				cache.put(url, new Object[] { SystemClock.elapsedRealtime(), body });
			}
		}
		return node;
	}

	/** Writes the body at the URL to the stream; an answer other than 200 throws. */
	public static void download(Context context, String url, OutputStream out) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// A connection that takes longer than 15 s, or a read that stalls for 30 s, throws instead
		// of hanging the calling thread.
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			// Any code other than 200, redirects and 204 included, becomes an IOException.
			// disconnect still runs through the finally block.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			InputStream in = connection.getInputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
		} finally {
			connection.disconnect();
		}
	}

	/** The image at the URL; null where it is no image, and a failed fetch throws. */
	public static Bitmap getBitmap(Context context, String url) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		download(context, url, out);
		byte[] data = out.toByteArray();
		// decodeByteArray returns null when the bytes are not an image it can decode.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}
}
