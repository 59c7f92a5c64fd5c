/*
 * Builds the page in init and loads it at once on a worker thread through PersonDetailLoadTask.
 * The result comes back through setResponse and showTitle, which posts the view itself so that run
 * draws the title and HTML on the handler's thread. Helper classes reach the page's state through
 * the static accessors, and the activity's refresh and reload callbacks lead back into it.
 */
package cn.zhui.client666223.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.ActivityLauncher;
import unnamed.HtmlPage;
import unnamed.ItemHeaderLayout;
import unnamed.LoadingDialog;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailReloadCallback;

/**
 * A person's page: the name, and the person's data and pictures below, loaded from the server
 * when the page opens and again on the menu's refresh. As a Runnable it shows the loaded data.
 */
public class PersonDetailPageView extends LinearLayout implements Runnable {
	private BaseActivity context;
	private ActionItem personData;
	private HtmlPage response;
	private Handler handler;
	private LoadingDialog progressDialog;
	private PersonDetailLoadTask loadTask;
	private boolean loading;
	private TextView titleView;
	private WebView webView;

	public PersonDetailPageView(Context context) {
		// Sets up nothing; init must be called before the view is used, or every field is still
		// null.
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
		this.context = activity;
		this.personData = item;
		this.response = page;
		// The handler is made here, on the thread that calls init, which must be the UI thread for
		// run to draw there.
		this.handler = new Handler();
		this.progressDialog = LoadingDialog.create(activity);
		this.loadTask = new PersonDetailLoadTask(this);
		setOrientation(VERTICAL);
		ItemHeaderLayout header = new ItemHeaderLayout(activity, activity);
		this.titleView = header.titleView;
		addView(header);
		this.webView = new WebView(activity);
		addView(this.webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Registers this page's refresh and reload callbacks with the activity.
		activity.setPageCallbacks(new PersonDetailRefreshCallback(this), new PersonDetailReloadCallback(this));
		// The first load starts as soon as the page is built.
		load(this, activity);
	}

	/** Shows the loaded data; on the UI thread. */
	public void run() {
		this.titleView.setText(this.response.title);
		// Loaded as UTF-8 HTML with an empty base URL, from the response's body for this activity.
		this.webView.loadDataWithBaseURL("", this.response.body(this.context, true), "text/html", "utf-8", "");
	}

	/** Shows a failed answer's message; the load has ended. */
	public void showResponse(BaseActivity activity, ActionResponse result) {
		this.loading = false;
		this.progressDialog.dismiss();
		ActivityLauncher.showMessage(activity, result.message, result.status);
	}

	/** The data has loaded: it shows, the title first, on the UI thread. */
	public static void showTitle(PersonDetailPageView view, BaseActivity activity, String title) {
		// The title and activity arguments are not read; run takes the title from the stored
		// response when it executes.
		view.handler.post(view);
	}

	/** Loads the data again, behind the loading dialog. */
	public static void load(PersonDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	public static BaseActivity getContext(PersonDetailPageView view) {
		return view.context;
	}

	public static ActionItem getPersonData(PersonDetailPageView view) {
		return view.personData;
	}

	public static HtmlPage getResponse(PersonDetailPageView view) {
		return view.response;
	}

	public static void setResponse(PersonDetailPageView view, HtmlPage response) {
		view.response = response;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getRetryTask(PersonDetailPageView view) {
		return view.loadTask;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}
}
