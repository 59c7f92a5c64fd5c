/*
 * Sets up the HTML-mode screen of HtmlModeActivity when run. It resets the page title, points the
 * URL at the configured home URL, stores each toolbar view on the activity through its static
 * setters, and then either wires the toolbar listeners or hides the toolbar, depending on
 * config.showToolbar. It then configures the WebView, attaches the chrome, touch, download and
 * page clients plus a JavaScript bridge, and loads the home URL. Every listener receives this task
 * and reaches the activity through owner.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client666223.HtmlModeActivity;
import cn.zhui.client666223.JavascriptInterface;
import cn.zhui.client666223.R;

final class HtmlModeSetupTask implements Runnable
{

	HtmlModeSetupTask(HtmlModeLoader loader)
	{
		this.owner = loader;
	}
	
	public final void run()
	{
		owner.activity.pageTitle = "";
		owner.activity.url = owner.activity.config.homeUrl;
		// The setters must run before the getters used below, which return the views stored here.
		HtmlModeActivity.setToolbarLayout(owner.activity, (LinearLayout)owner.activity.findViewById(R.id.htmlToolbar));
		HtmlModeActivity.setBackImage(owner.activity, (ImageView)owner.activity.findViewById(R.id.htmlBack));
		HtmlModeActivity.setForwardImage(owner.activity, (ImageView)owner.activity.findViewById(R.id.htmlForward));
		HtmlModeActivity.setRefreshImage(owner.activity, (ImageView)owner.activity.findViewById(R.id.smallIcon));
		HtmlModeActivity.setFloatImage(owner.activity, (ImageView)owner.activity.findViewById(R.id.htmlFloat));
		HtmlModeActivity.setSideImage(owner.activity, (ImageView)owner.activity.findViewById(R.id.htmlSide));
		HtmlModeActivity.setMenuImage(owner.activity, (ImageView)owner.activity.findViewById(R.id.htmlMenu));
		// The menu button is hidden in both branches that follow.
		HtmlModeActivity.getMenuButton(owner.activity).setVisibility(View.GONE);
		// When showToolbar is false, the float, side and toolbar views are hidden and none of
		// these listeners are attached.
		if (owner.activity.config.showToolbar)
		{
			HtmlModeActivity.getBackButton(owner.activity).setOnClickListener(new HtmlBackClickListener(this));
			HtmlModeActivity.getForwardButton(owner.activity).setOnClickListener(new HtmlForwardClickListener(this));
			HtmlModeActivity.getRefreshButton(owner.activity).setOnClickListener(new HtmlRefreshClickListener(this));
			HtmlModeActivity.getFloatButton(owner.activity).setOnClickListener(new HtmlFloatClickListener(this));
			// The float button carries both this touch listener and the click listener set just
			// above.
			HtmlModeActivity.getFloatButton(owner.activity).setOnTouchListener(new HtmlDragTouchListener(this));
			HtmlModeActivity.getSideButton(owner.activity).setOnTouchListener(new SideDragTouchListener(this));
		}
		else
		{
			HtmlModeActivity.getFloatButton(owner.activity).setVisibility(View.GONE);
			HtmlModeActivity.getSideButton(owner.activity).setVisibility(View.GONE);
			HtmlModeActivity.getToolbar(owner.activity).setVisibility(View.GONE);
		}
		// webView is stored on the activity first, because every setting below goes through
		// owner.activity.webView.
		owner.activity.webView = (WebView)owner.activity.findViewById(R.id.htmlWeb);
		// JavaScript has to be on for page scripts to call the zhuievent bridge added further
		// down.
		owner.activity.webView.getSettings().setJavaScriptEnabled(true);
		owner.activity.webView.getSettings().setSaveFormData(false);
		owner.activity.webView.getSettings().setSavePassword(false);
		owner.activity.webView.getSettings().setSupportZoom(false);
		owner.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		owner.activity.webView.requestFocus(View.FOCUS_DOWN);
		owner.activity.webView.getSettings().setDatabaseEnabled(true);
		owner.activity.webView.getSettings().setDomStorageEnabled(true);
		owner.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		owner.activity.webView.setOnTouchListener(new FocusTouchListener(this));
		owner.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
		owner.activity.webView.getSettings().setSupportMultipleWindows(false);
		owner.activity.webView.getSettings().setUseWideViewPort(true);
		owner.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		owner.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Exposes a JavascriptInterface bound to the activity to page scripts under the global
		// name "zhuievent".
		owner.activity.webView.addJavascriptInterface(new JavascriptInterface(owner.activity), "zhuievent");
		owner.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
		// While this stays true, images fetched over the network are not loaded.
		owner.activity.webView.getSettings().setBlockNetworkImage(true);
		// Loading comes last so that every setting and client above is in place for the first
		// page.
		owner.activity.webView.loadUrl(owner.activity.url);
		ApiClient.logDebug("AppDebug", owner.activity.url);
	}
	/**
	 * The loader that created this task; its activity field is the HtmlModeActivity being set up.
	 */
	final HtmlModeLoader owner;
}
