package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;

/** HttpClient's download under the name that the image loader uses. */
final class HttpDownloader {
	static void download(Context context, String url, OutputStream out) throws IOException {
		HttpClient.download(context, url, out);
	}
}
