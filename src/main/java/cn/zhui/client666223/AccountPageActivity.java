/*
 * Base for the account pages: it keeps one Handler, made with the activity on its thread, that
 * getHandler gives out, and joins a title with an optional detail by a space.
 */
package cn.zhui.client666223;

import android.app.Activity;
import android.os.Handler;

/** What the account pages share: the handler that their background work posts to, and the title. */
public class AccountPageActivity extends Activity {
	private final Handler handler = new Handler();

	/** Shows the page's title; the detail, where given, follows it. */
	public void setPageTitle(String title, String detail) {
		setTitle(detail == null ? title : title + " " + detail);
	}

	public static Handler getHandler(AccountPageActivity activity) {
		return activity.handler;
	}
}
