/*
 * Configures a web view once when it is built: script and DOM storage are turned on, and its page,
 * chrome and download handling go to helper classes that each receive the view. The activity later
 * hands over a chosen file through onFileChosen.
 */
package cn.zhui.client666223.view;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Stack;

import unnamed.InnerWebDownloadListener;
import unnamed.InnerWebChromeClient;
import unnamed.PageWebViewClient;

/**
 * The app's web view: runs the page's script, opens the app's own links as actions, asks before a
 * download, offers a chooser for a file input and shows the page's alerts as dialogs. The
 * activity hands it the file that its chooser (request code 1) picked.
 */
public class InnerWebView extends WebView {
	public Activity context;
	public Handler mHandler = new Handler();
	public Stack historyback = new Stack();
	public String OrgTitle = "";
	public ValueCallback<Uri> mUploadMessage;

	public InnerWebView(Activity context) {
		super(context);
		this.context = context;
		getSettings().setJavaScriptEnabled(true);
		getSettings().setDomStorageEnabled(true);
		setWebViewClient(new PageWebViewClient(this));
		setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
		setDownloadListener(new InnerWebDownloadListener(this));
	}

	/** Hands the picked file (null where none was picked) to the page's waiting file input. */
	public void onFileChosen(Uri file) {
		if (mUploadMessage != null)
			mUploadMessage.onReceiveValue(file);
		// Cleared even when no callback was waiting, so a second result cannot reach a file input
		// that has already had its answer.
		mUploadMessage = null;
	}
}
