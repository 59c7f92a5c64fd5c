/*
 * Wraps the HtmlModeActivity it was made with in a final package-visible field; it declares
 * nothing beyond its constructor.
 */
package cn.zhui.client666223;

/**
 * The object that an HTML mode page's script reaches as "zhuievent". The app's code calls none
 * of its members; it holds the page's activity.
 */
public class JavascriptInterface {
	final HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}
}
