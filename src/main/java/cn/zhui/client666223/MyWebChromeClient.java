/*
 * Funnels every file-chooser entry point into the one-argument openFileChooser and forwards
 * progress and title to the wrapped client. The three-, two- and one-argument forms each drop an
 * argument and call the next. A subclass that overrides any one form therefore catches calls that
 * arrive through the longer forms. onShowFileChooser adapts the array callback through
 * UploadCallback into the same chain.
 */
package cn.zhui.client666223;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import unnamed.UploadCallback;

/**
 * The app's chrome client: a page's file input comes to the openFileChooser forms, which the
 * app's clients override; the page's progress and title go on to the wrapped client.
 */
public class MyWebChromeClient extends WebChromeClient {
	private final WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		openFileChooser(uploadMsg, acceptType);
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		openFileChooser(uploadMsg);
	}

	/** Without an override no file is picked. */
	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		// Answering null ends the page's pending file request, so the input isn't left waiting.
		uploadMsg.onReceiveValue(null);
	}

	@Override
	public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> files, FileChooserParams params) {
		String[] types = params.getAcceptTypes();
		openFileChooser(new UploadCallback(files), types != null && types.length > 0 ? types[0] : "",
				params.isCaptureEnabled() ? "camera" : "");
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		client.onProgressChanged(view, progress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		client.onReceivedTitle(view, title);
	}
}
