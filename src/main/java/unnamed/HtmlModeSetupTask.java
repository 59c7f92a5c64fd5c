package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client666223.HtmlModeActivity;
import cn.zhui.client666223.JavascriptInterface;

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
		HtmlModeActivity.setToolbarLayout(owner.activity, (LinearLayout)owner.activity.findViewById(2131361993));
		HtmlModeActivity.setBackImage(owner.activity, (ImageView)owner.activity.findViewById(2131361994));
		HtmlModeActivity.setForwardImage(owner.activity, (ImageView)owner.activity.findViewById(2131361995));
		HtmlModeActivity.setRefreshImage(owner.activity, (ImageView)owner.activity.findViewById(2131361999));
		HtmlModeActivity.setFloatImage(owner.activity, (ImageView)owner.activity.findViewById(2131361997));
		HtmlModeActivity.setSideImage(owner.activity, (ImageView)owner.activity.findViewById(2131361998));
		HtmlModeActivity.setMenuImage(owner.activity, (ImageView)owner.activity.findViewById(2131361996));
		HtmlModeActivity.getMenuButton(owner.activity).setVisibility(8);
		if (owner.activity.config.showToolbar)
		{
			HtmlModeActivity.getBackButton(owner.activity).setOnClickListener(new HtmlBackClickListener(this));
			HtmlModeActivity.getForwardButton(owner.activity).setOnClickListener(new HtmlForwardClickListener(this));
			HtmlModeActivity.getRefreshButton(owner.activity).setOnClickListener(new HtmlRefreshClickListener(this));
			HtmlModeActivity.getFloatButton(owner.activity).setOnClickListener(new HtmlFloatClickListener(this));
			HtmlModeActivity.getFloatButton(owner.activity).setOnTouchListener(new HtmlDragTouchListener(this));
			HtmlModeActivity.getSideButton(owner.activity).setOnTouchListener(new SideDragTouchListener(this));
		}
		else
		{
			HtmlModeActivity.getFloatButton(owner.activity).setVisibility(8);
			HtmlModeActivity.getSideButton(owner.activity).setVisibility(8);
			HtmlModeActivity.getToolbar(owner.activity).setVisibility(8);
		}
		owner.activity.webView = (WebView)owner.activity.findViewById(2131361992);
		owner.activity.webView.getSettings().setJavaScriptEnabled(true);
		owner.activity.webView.getSettings().setSaveFormData(false);
		owner.activity.webView.getSettings().setSavePassword(false);
		owner.activity.webView.getSettings().setSupportZoom(false);
		owner.activity.webView.setScrollBarStyle(0);
		owner.activity.webView.requestFocus(130);
		owner.activity.webView.getSettings().setDatabaseEnabled(true);
		owner.activity.webView.getSettings().setDomStorageEnabled(true);
		owner.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		owner.activity.webView.setOnTouchListener(new FocusTouchListener(this));
		owner.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
		owner.activity.webView.getSettings().setSupportMultipleWindows(false);
		owner.activity.webView.getSettings().setUseWideViewPort(true);
		owner.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		owner.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		owner.activity.webView.addJavascriptInterface(new JavascriptInterface(owner.activity), "zhuievent");
		owner.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
		owner.activity.webView.getSettings().setBlockNetworkImage(true);
		owner.activity.webView.loadUrl(owner.activity.url);
		ApiClient.logDebug("AppDebug", owner.activity.url);
	}
	final HtmlModeLoader owner;
}
