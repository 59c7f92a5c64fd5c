/*
 * Finds the shop page's views once in the constructor and fills them in setData. setData sets up
 * the web view's handling, makes the phone number dial when tapped, and then runs
 * ShopDetailBindTask directly to show the shop. Helper classes reach the activity, shop and views
 * through the static accessors, and post to the main thread through the shared handler.
 */
package cn.zhui.client666223.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.component.RoundImageView;
import unnamed.AlertWebChromeClient;
import unnamed.ApiClient;
import unnamed.AroundDetailDownloadListener;
import unnamed.AroundDetailWebViewClient;
import unnamed.PhoneDialClickListener;
import unnamed.ShopDetailBindTask;
import unnamed.ShopInfo;

/**
 * A nearby shop's page: its logo, name, hours, distance, address, phone (a tap dials) and
 * comment, and its web page, whose links may open the app's actions.
 */
public class WeShopAroundDetailView extends LinearLayout {
	private BaseActivity activity;
	private ShopInfo shopInfo;
	/**
	 * Bound to the main looper, so work posted from any thread runs on the UI thread.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final RoundImageView imageView;
	private final TextView nameView;
	private final TextView discountView;
	private final TextView hoursView;
	private final TextView distanceView;
	private final TextView addressView;
	private final TextView phoneView;
	private final TextView commentView;
	private final WebView webView;

	public WeShopAroundDetailView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_around_detail, this);
		this.imageView = (RoundImageView) findViewById(R.id.around_detail_logo);
		this.nameView = (TextView) findViewById(R.id.around_detail_name);
		this.discountView = (TextView) findViewById(R.id.around_detail_discount);
		this.hoursView = (TextView) findViewById(R.id.around_detail_hours);
		this.distanceView = (TextView) findViewById(R.id.around_detail_distance);
		this.addressView = (TextView) findViewById(R.id.around_detail_address);
		this.phoneView = (TextView) findViewById(R.id.around_detail_phone);
		this.commentView = (TextView) findViewById(R.id.around_detail_comment);
		// Each view comes from the inflated layout by its id; these final fields are set only
		// here.
		this.webView = (WebView) findViewById(R.id.around_detail_web);
	}

	/** Shows the shop and loads its web page. */
	public void setData(BaseActivity activity, ShopInfo info) {
		this.activity = activity;
		this.shopInfo = info;
		// Rewrites the shop's own detail URL through ApiClient.getImageUrl with zero width and
		// height, so calling setData twice with the same ShopInfo applies it twice.
		info.detailUrl = ApiClient.getImageUrl(activity, info.detailUrl, 0, 0);
		this.webView.getSettings().setJavaScriptEnabled(true);
		// Network images in the page are blocked from loading while this setting stays on.
		this.webView.getSettings().setBlockNetworkImage(true);
		this.webView.setWebViewClient(new AroundDetailWebViewClient(this));
		// Page alerts go through AlertWebChromeClient, which wraps a plain WebChromeClient.
		this.webView.setWebChromeClient(new AlertWebChromeClient(this, new WebChromeClient()));
		this.webView.setDownloadListener(new AroundDetailDownloadListener(this));
		// The dial listener is given the info of the shop passed to this call.
		this.phoneView.setOnClickListener(new PhoneDialClickListener(this, info));
		// Run at once on the calling thread rather than posted, so setData must be called on the
		// UI thread.
		new ShopDetailBindTask(this).run();
	}

	public static Context getHostContext(WeShopAroundDetailView view) {
		// Returns the same activity as getActivity, typed as a Context.
		return view.activity;
	}

	public static BaseActivity getActivity(WeShopAroundDetailView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopAroundDetailView view) {
		return view.uiHandler;
	}

	public static ShopInfo getShopInfo(WeShopAroundDetailView view) {
		return view.shopInfo;
	}

	public static RoundImageView getImageView(WeShopAroundDetailView view) {
		return view.imageView;
	}

	public static TextView getNameView(WeShopAroundDetailView view) {
		return view.nameView;
	}

	public static TextView getDiscountView(WeShopAroundDetailView view) {
		return view.discountView;
	}

	public static TextView getHoursView(WeShopAroundDetailView view) {
		return view.hoursView;
	}

	public static TextView getDistanceView(WeShopAroundDetailView view) {
		return view.distanceView;
	}

	public static TextView getAddressView(WeShopAroundDetailView view) {
		return view.addressView;
	}

	public static TextView getPhoneView(WeShopAroundDetailView view) {
		return view.phoneView;
	}

	public static TextView getCommentView(WeShopAroundDetailView view) {
		return view.commentView;
	}

	public static WebView getWebView(WeShopAroundDetailView view) {
		return view.webView;
	}
}
