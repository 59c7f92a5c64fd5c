/*
 * Binds a loaded HomePage into an inflated layout: the user's fields, an avatar a fifth of the
 * screen wide, and a list of entries whose adapter is also given this view. The view registers
 * itself with the activity as the page callback, so onRefresh runs when the page is back in front.
 * It loads again only where needRefresh was set, which code outside reaches through the static
 * setter. Both the refresh button and that path end in refresh, which starts the load task on its
 * own thread and posts the hide task to the view's handler. The static getters give those tasks
 * their view's fields.
 */
package cn.zhui.client666223.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.component.MyListView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.HomePage;
import unnamed.PersonalCenterAdapter;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterLoadTask;
import unnamed.PersonalCenterRefreshTask;
import unnamed.RefreshCallback;

/**
 * A user's home page, the personal centre: the user's data and the centre's entries (orders,
 * addresses, coupons, ...), each opening its page. Back from an entry's page, or by its refresh
 * button, the centre loads again.
 */
public class WeShopPersonalCenterView extends LinearLayout implements View.OnClickListener, RefreshCallback {
	private BaseActivity activity;
	private HomePage state;
	/**
	 * Made with the view, so it posts to the thread that builds it; the refresh and hide tasks
	 * both run through it.
	 */
	private Handler handler = new Handler();
	private View loadingView;
	private TextView refreshTitleView;
	private Button refreshButtonView;
	/**
	 * Set through setNeedRefresh, then read and cleared in onRefresh, so one return to the page
	 * causes at most one load.
	 */
	private boolean needRefresh;

	public WeShopPersonalCenterView(Context context) {
		super(context);
	}

	/** Shows the loaded home page. */
	public void bind(BaseActivity activity, ActionItem item, HomePage page) {
		this.activity = activity;
		this.state = page;
		inflate(activity, R.layout.weshop_personal_center, this);
		loadingView = findViewById(R.id.pcLoading);
		refreshTitleView = (TextView) findViewById(R.id.pcRefreshTitle);
		refreshButtonView = (Button) findViewById(R.id.pcRefreshButton);
		refreshButtonView.setOnClickListener(this);
		((TextView) findViewById(R.id.pcName)).setText(page.name);
		((TextView) findViewById(R.id.pcPhone)).setText(page.phone);
		((TextView) findViewById(R.id.pcLevel)).setText(page.level);
		((TextView) findViewById(R.id.pcCount)).setText(String.valueOf(page.count));
		// On a 1080-pixel-wide screen the avatar is asked for at 216 by 216; integer division
		// drops any remainder, and the same size goes to the URL and to the loader.
		int size = activity.screenWidth / 5;
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, page.avatarUrl, size, size),
				(ImageView) findViewById(R.id.pcAvatar), activity.defaultImage, size, size, null, 0);
		((MyListView) findViewById(R.id.pcEntries)).setAdapter(new PersonalCenterAdapter(activity, this, page.content));
		activity.setPageCallbacks(this, null);
	}

	public void onClick(View v) {
		// Only the refresh button gets this listener, so any click here means a refresh.
		refresh(this);
	}

	/** Back in front: loads again where an entry's page was opened. */
	public void onRefresh() {
		if (needRefresh) {
			needRefresh = false;
			// Posted rather than called, so the refresh starts after the current callback has
			// returned.
			handler.post(new PersonalCenterRefreshTask(this));
		}
	}

	/** Loads the centre again, with the loading view shown a moment. */
	public static void refresh(WeShopPersonalCenterView view) {
		view.loadingView.setVisibility(View.VISIBLE);
		new Thread(new PersonalCenterLoadTask(view)).start();
		// The hide task is posted for 500 ms later and does not wait for the load thread to end.
		view.handler.postDelayed(new PersonalCenterHideTask(view), 500);
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static HomePage getState(WeShopPersonalCenterView view) {
		return view.state;
	}

	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static View getLoadingView(WeShopPersonalCenterView view) {
		return view.loadingView;
	}

	public static TextView getRefreshTitleView(WeShopPersonalCenterView view) {
		return view.refreshTitleView;
	}

	public static Button getRefreshButtonView(WeShopPersonalCenterView view) {
		return view.refreshButtonView;
	}

	public static void setNeedRefresh(WeShopPersonalCenterView view, boolean needRefresh) {
		view.needRefresh = needRefresh;
	}
}
