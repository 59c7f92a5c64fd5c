/*
 * Holds both ways of showing a module page, along with the state that its helper classes share
 * through the static accessors. bind stores the page and posts ModulePageRefreshTask. loadPage
 * shows the loading dialog and runs the single retry task on a new thread, which hands back
 * through showContent; a failed answer ends in showResponse. bind must come first, because it
 * creates the loading dialog that loadPage and showResponse use.
 */
package cn.zhui.client666223.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.format.DateFormat;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import java.util.Date;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.component.ModulePageLayout;
import cn.zhui.client666223.component.XListView;
import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.DownloadConfirmListener;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoadCallback;
import unnamed.ModulePageLoadTask;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageRefreshTask;
import unnamed.ModulePageWebViewClient;

/**
 * A module page: its HTML in a web view, or its modules (ModulePageLayout) in a list that a pull
 * at its top loads again. Its load (ModulePageLoadTask) runs on a worker thread; the page shows
 * through ModulePageRefreshTask on the UI thread.
 */
public class ModulePageView extends LinearLayout {
	/**
	 * Created with no looper argument, so it belongs to the thread that builds the view, and that
	 * thread has to be the UI thread.
	 */
	private final Handler handler = new Handler();
	/**
	 * A single load task made with this view and reused for every load and retry.
	 */
	private final Runnable retryTask = new ModulePageLoadTask(this);
	private final WebView webView;
	private final XListView listView;
	private final ModulePageLayout contentView;
	private BaseActivity context;
	private ActionItem actionItem;
	private ModulePage pageData;
	private Dialog progressDialog;
	private boolean loading;

	public ModulePageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		this.webView = new WebView(context);
		// Starts hidden, which leaves the list in view.
		this.webView.setVisibility(GONE);
		this.webView.setWebViewClient(new ModulePageWebViewClient(this));
		this.webView.setDownloadListener(new DownloadConfirmListener(this));
		addView(this.webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.contentView = new ModulePageLayout(context);
		this.listView = new XListView(context);
		// The modules sit in the list's header so they scroll with it; the header is added before
		// the adapter is set, which older ListView versions require.
		this.listView.addHeaderView(this.contentView);
		// An empty adapter, so the list has no rows of its own and shows only its header.
		this.listView.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1));
		this.listView.setLoadCallback(new ModulePageLoadCallback(this));
		this.listView.setRefreshCallback(new ModulePageRefreshCallback(this));
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows the fetched page of the item. */
	public void bind(BaseActivity activity, ActionItem item, ModulePage page) {
		this.context = activity;
		this.actionItem = item;
		this.progressDialog = LoadingDialog.create(activity);
		this.pageData = page;
		// Stays marked as loading until showResponse clears it.
		this.loading = true;
		this.handler.post(new ModulePageRefreshTask(this));
	}

	/** Loads the page again under the loading dialog. */
	public static void loadPage(ModulePageView view) {
		view.progressDialog.show();
		new Thread(view.retryTask).start();
	}

	/** Hands the loaded page to the UI thread. */
	public static void showContent(ModulePageView view) {
		view.handler.post(new ModulePageRefreshTask(view));
	}

	/** Ends the pull-to-refresh state of the page. */
	public static void refreshPage(ModulePageView view) {
		// The refresh label is the current time in the pattern yyyy-MM-dd HH:mm.
		view.listView.finishRefresh(DateFormat.format("yyyy-MM-dd HH:mm", new Date()).toString());
	}

	/**
	 * A load whose answer failed: its message, with the actions that it offers and a retry where
	 * it allows one.
	 */
	public void showResponse(Context context, ActionResponse response) {
		// The loading state is ended, its dialog dismissed and the pull finished before the
		// failure dialog opens, so none of them stays up behind it.
		this.loading = false;
		this.progressDialog.dismiss();
		refreshPage(this);
		// The same entries are passed to the click listener, so a tapped index can be matched to
		// the entry shown.
		CharSequence[] entries = response.choices(context);
		new AlertDialog.Builder(context).setTitle(response.message)
				.setItems(entries, new ModulePageItemClickListener(this, response, context, entries)).show();
	}

	public static BaseActivity getContext(ModulePageView view) {
		return view.context;
	}

	public static String getPageId(ModulePageView view) {
		return view.actionItem.moduleKey;
	}

	public static String getPageType(ModulePageView view) {
		return view.actionItem.actionParam;
	}

	public static ModulePage getPageData(ModulePageView view) {
		return view.pageData;
	}

	public static void setResponse(ModulePageView view, ModulePage page) {
		view.pageData = page;
	}

	public static Handler getHandler(ModulePageView view) {
		return view.handler;
	}

	public static Runnable getRetryTask(ModulePageView view) {
		return view.retryTask;
	}

	public static Dialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static ModulePageLayout getContentView(ModulePageView view) {
		return view.contentView;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}
}
