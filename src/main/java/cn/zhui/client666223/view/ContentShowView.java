/*
 * Builds a content page from a web view, a drag handle and a bottom bar. Each page loads on a new
 * thread that runs one shared Runnable while a loading dialog shows. Navigation keeps two lists of
 * sources. open pushes onto the back list and clears the forward list; back moves the shown source
 * to the forward list, and forward moves it back. Every move goes through go, which restarts at
 * page 1. show appends each loaded body to webcontent, and getHtml wraps it in a styled document.
 * The constructor only builds the layout, so init must run before any other method.
 */
package cn.zhui.client666223.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.BackButtonListener;
import unnamed.CloseMenuListener;
import unnamed.ContentDialogClickListener;
import unnamed.ContentHtmlLoader;
import unnamed.ContentInfoCallback;
import unnamed.ContentLoadTask;
import unnamed.ContentMenuHolder;
import unnamed.ContentReloadCallback;
import unnamed.ContentWebViewClient;
import unnamed.DialogShowRunnable;
import unnamed.ForwardClickListener;
import unnamed.HtmlPage;
import unnamed.LoadingDialog;
import unnamed.NightModeToggleListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.OpenInBrowserItemListener;
import unnamed.RefreshClickListener;
import unnamed.ShareClickListener;
import unnamed.ShowImageToggleListener;
import unnamed.TextSizeMenuListener;
import unnamed.ToolbarTouchListener;

/**
 * A content page: its title, body and images in a web view, laid out by the "htmlshow" settings
 * (text size, night mode, images, optimised layout) from the page's options menu, with a bar to
 * go back and forward among the pages that its links opened, refresh and share, and a handle that
 * drags the bar.
 */
public class ContentShowView extends RelativeLayout {
	public BaseActivity context;
	public ActionItem actionItem;
	public HtmlPage contentshowInfo;
	public Runnable loadContent;
	public Handler mHandler;
	public LoadingDialog progressDialog;
	public AlertDialog dialog;
	public SharedPreferences prefs;
	public WebView webView;
	public View menu;
	public Menu mMenu;
	/** The sources of the pages opened here, the shown one last; and those that back left. */
	public ArrayList historyback = new ArrayList();
	public ArrayList historyforward = new ArrayList();
	/**
	 * Built up by show; getHtml wraps all of it in one document.
	 */
	public StringBuilder webcontent = new StringBuilder();
	public String url = "";
	public String NavID = "";
	/**
	 * Holds "0" until refresh sets it to "1"; nothing here sets it back.
	 */
	public String Refresh = "0";
	public String OrgURL = "";
	public String webUrl;
	/**
	 * 1 for the first page of a source. go resets it, and show adds the title heading only when it
	 * is 1.
	 */
	public int CurrentPage = 1;
	public int screenwidth;
	public int screenHeight;
	public int webviewtool_y;
	public boolean loading;
	public boolean NightMode;
	public boolean canscroll;
	public boolean change;

	public ContentShowView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
		this.context = activity;
		this.actionItem = item;
		this.contentshowInfo = page;
		this.url = item.sourceId;
		// The starting source is the first entry of the back list, so back from the first opened
		// link returns to it.
		this.historyback.add(this.url);
		// Private preferences file holding txtSize, ShowImg, NightMode and NoOptimize, which
		// getHtml, show and reloadMenu read.
		this.prefs = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		this.screenwidth = activity.screenWidth;
		this.screenHeight = getResources().getDisplayMetrics().heightPixels;
		// Created in init, so it binds to the looper of the thread that calls init.
		// GetActionDialog's dialog is later shown on that thread.
		this.mHandler = new Handler();
		this.progressDialog = LoadingDialog.create(activity);
		this.loadContent = new ContentLoadTask(this);
		this.webView = new WebView(activity);
		this.webView.setWebViewClient(new ContentWebViewClient(this));
		addView(this.webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		TextView handle = button(R.string.content_move, null);
		// The handle needs an id so the bar can be placed RIGHT_OF it.
		handle.setId(generateViewId());
		handle.setBackgroundResource(R.color.menu_background);
		handle.setOnTouchListener(new ToolbarTouchListener(this));
		LayoutParams handleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		handleParams.addRule(ALIGN_PARENT_BOTTOM);
		addView(handle, handleParams);
		LinearLayout bar = new LinearLayout(activity);
		bar.setBackgroundResource(R.color.menu_background);
		bar.addView(button(R.string.content_back, new BackButtonListener(this)));
		bar.addView(button(R.string.content_forward, new ForwardClickListener(this)));
		bar.addView(button(R.string.menu_refresh, new RefreshClickListener(this)));
		bar.addView(button(R.string.menu_share, new ShareClickListener(this, item, page)));
		LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		barParams.addRule(ALIGN_PARENT_BOTTOM);
		// Both views are bottom-aligned, so the bar starts where the handle's width ends.
		barParams.addRule(RIGHT_OF, handle.getId());
		addView(bar, barParams);
		this.menu = bar;

		activity.setPageCallbacks(new ContentInfoCallback(this), new ContentReloadCallback(this));
		activity.menuHolder = new ContentMenuHolder(this);
		// The first load starts at the end of init, once the handler, dialog and web view exist,
		// because the task is handed this view.
		this.progressDialog.show();
		new Thread(this.loadContent).start();
	}

	private TextView button(int text, View.OnClickListener listener) {
		TextView button = new TextView(this.context);
		button.setText(text);
		button.setTextColor(getResources().getColor(R.color.title_text));
		// Padding in pixels: 10 left and right, 20 top and bottom.
		button.setPadding(10, 20, 10, 20);
		button.setSingleLine(true);
		// The handle passes null here, so it reacts only through its touch listener.
		button.setOnClickListener(listener);
		return button;
	}

	/** Shows a loaded page: its body joins the content (a later page below the earlier ones). */
	public void show(HtmlPage page) {
		this.contentshowInfo = page;
		if (this.CurrentPage == 1)
			this.webcontent.append("<h3>").append(page.title).append("</h3>");
		// ShowImg defaults to 1, so images are shown until the setting is saved as 0.
		this.webcontent.append(page.body(this.context, this.prefs.getInt("ShowImg", 1) == 1));
		this.OrgURL = page.orgUrl;
		// An empty orgUrl gives webUrl null rather than an empty string.
		this.webUrl = page.orgUrl.length() > 0 ? page.orgUrl : null;
		this.context.applyContentInfo(page);
		// run is called directly, not started on a thread or posted, so it runs on the thread that
		// called show.
		new ContentHtmlLoader(this).run();
	}

	/** The whole page in the text size and colours that the settings ask for. */
	public String getHtml() {
		int size = this.prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		// Small gives 14px and Medium 18px; any other saved value gives 22px. With nothing saved,
		// the Small default gives 14px.
		int px = size == android.R.style.TextAppearance_Small ? 14 : size == android.R.style.TextAppearance_Medium ? 18 : 22;
		// The NightMode field, not the saved preference, picks the colours: a dark background with
		// light text, or a white one with dark text.
		return "<html><body style=\"font-size:" + px + "px;"
				+ (this.NightMode ? "background:#202020;color:#C8C8C8" : "background:#FFFFFF;color:#202020") + "\">"
				+ this.webcontent + "</body></html>";
	}

	/** Opens a linked page here, as the next in the history. */
	public void open(String source) {
		this.historyback.add(source);
		// A new link drops every page that back had left, as in a browser.
		this.historyforward.clear();
		go(source);
	}

	public void back() {
		// Expects at least two entries in historyback. For example, back list [a, b] becomes [a]
		// with forward [b], and a is loaded.
		this.historyforward.add(this.historyback.remove(this.historyback.size() - 1));
		go((String) this.historyback.get(this.historyback.size() - 1));
	}

	public void forward() {
		if (this.historyforward.isEmpty())
			return;
		// The last entry in forward is the source that back left most recently.
		String source = (String) this.historyforward.remove(this.historyforward.size() - 1);
		this.historyback.add(source);
		go(source);
	}

	/** Loads the page anew from the server, past any cache. */
	public void refresh() {
		this.Refresh = "1";
		// Reloads the current source without touching either history list.
		go(this.url);
	}

	private void go(String source) {
		this.url = source;
		// Every navigation restarts at page 1, so show writes the new page's title.
		this.CurrentPage = 1;
		this.progressDialog.show();
		new Thread(this.loadContent).start();
	}

	/** Offers a failed answer's actions and, unless it forbids, a retry; called off the UI thread. */
	public void GetActionDialog(BaseActivity activity, ActionResponse response) {
		this.loading = false;
		// One item per action, plus a final Retry item unless noRetry is set. Two actions with
		// retry allowed give three items, with Retry at index 2.
		CharSequence[] items = new CharSequence[response.actions.size() + (response.noRetry ? 0 : 1)];
		for (int i = 0; i < response.actions.size(); i++)
			items[i] = ((ActionItem) response.actions.get(i)).title;
		if (!response.noRetry)
			items[items.length - 1] = activity.getString(R.string.retry);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon)
				.setTitle(response.message).setItems(items, new ContentDialogClickListener(this, response, activity, items));
		// Built on the calling thread but shown through the handler, so the dialog appears on the
		// handler's thread.
		this.mHandler.post(new DialogShowRunnable(this, builder));
	}

	/** Fills the options menu; the browser entry only where the page has an original address. */
	public void reloadMenu(boolean browser) {
		// mMenu must already be set. Clearing first makes each call rebuild the whole menu from
		// the current settings.
		this.mMenu.clear();
		this.mMenu.add(R.string.sizeSet).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		this.mMenu.add(this.prefs.getBoolean("NightMode", false) ? R.string.nightMode : R.string.normalMode)
				.setOnMenuItemClickListener(new NightModeToggleListener(this));
		// A saved ShowImg of 0 offers showImage; any other value offers hideImage.
		this.mMenu.add(this.prefs.getInt("ShowImg", 1) == 0 ? R.string.showImage : R.string.hideImage)
				.setOnMenuItemClickListener(new ShowImageToggleListener(this));
		// A saved NoOptimize of 0 offers optimizeContent; any other value offers
		// noOptimizeContent.
		this.mMenu.add(this.prefs.getInt("NoOptimize", 0) == 0 ? R.string.optimizeContent : R.string.noOptimizeContent)
				.setOnMenuItemClickListener(new NoOptimizeToggleListener(this));
		if (browser)
			this.mMenu.add(R.string.openInBrowser).setOnMenuItemClickListener(new OpenInBrowserItemListener(this));
		this.mMenu.add(R.string.closeMenu).setOnMenuItemClickListener(new CloseMenuListener(this));
	}
}
