/*
 * Wraps one chosen file in a one-element array for the multi-file callback. A null file is passed
 * on as null, not as an array holding null.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;

/** Hands the one file that an openFileChooser form gives on to the web view's file input. */
public final class UploadCallback implements ValueCallback<Uri> {
	private final ValueCallback<Uri[]> files;

	public UploadCallback(ValueCallback<Uri[]> files) {
		this.files = files;
	}

	public void onReceiveValue(Uri file) {
		files.onReceiveValue(file == null ? null : new Uri[] { file });
	}
}
