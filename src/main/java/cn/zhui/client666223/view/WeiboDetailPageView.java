/*
 * Builds a scrolling page by hand: a header with the page's title, a WebView with the page's HTML
 * body, and a ListView of comments that begins with a lone "more" entry. init shows the dialog and
 * starts a WeiboDetailWorker on its own thread. Taps on "more" run the shared loadTask on a new
 * thread each time. The worker, the task and showResponse's item listener get this view and work
 * on its fields through the static getters and setters, including the comment and repost page
 * counters. Because the list sits inside a ScrollView, setListViewHeightBasedOnChildren gives it a
 * fixed height from its rows.
 */
package cn.zhui.client666223.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.ActivityLauncher;
import unnamed.FeedItem;
import unnamed.FeedListAdapter;
import unnamed.HtmlPage;
import unnamed.ItemHeaderLayout;
import unnamed.LoadingDialog;
import unnamed.MoreItem;
import unnamed.WeiboDetail;
import unnamed.WeiboDetailItemClickListener;
import unnamed.WeiboDetailLoadTask;
import unnamed.WeiboDetailWorker;

/**
 * A micro-blog entry: its text and pictures, and below them the list of its comments, a page at
 * a time ("more" at the end loads the next). An entry of the list opens its action.
 */
public class WeiboDetailPageView extends ScrollView implements AdapterView.OnItemClickListener {
	private BaseActivity activity;
	private String weiboId;
	private WeiboDetail detail;
	private FeedListAdapter commentAdapter;
	private FeedListAdapter repostAdapter;
	private ListView listView;
	private LoadingDialog progressDialog;
	private Handler handler;
	/**
	 * One Runnable, made in init; every "more" tap runs this same object on a fresh thread.
	 */
	private WeiboDetailLoadTask loadTask;
	/** 1 shows the comments, 2 the reposts; each counts its own next page. */
	private int currentTab = 1;
	/**
	 * Both counters start at 1 and change only through their static setters.
	 */
	private int commentPage = 1;
	private int repostPage = 1;

	public WeiboDetailPageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
		this.activity = activity;
		// The entry's id comes from the action item's sourceId.
		this.weiboId = item.sourceId;
		// Made in init, so it posts to the thread that calls init; getHandler returns null before
		// that.
		this.handler = new Handler();
		this.progressDialog = LoadingDialog.create(activity);
		this.loadTask = new WeiboDetailLoadTask(this);
		LinearLayout column = new LinearLayout(activity);
		column.setOrientation(LinearLayout.VERTICAL);
		ItemHeaderLayout header = new ItemHeaderLayout(activity, activity);
		header.titleView.setText(page.title);
		column.addView(header);
		WebView body = new WebView(activity);
		body.loadDataWithBaseURL("", page.body(activity, true), "text/html", "utf-8", "");
		column.addView(body);
		this.listView = new ListView(activity);
		this.commentAdapter = new FeedListAdapter(activity, new ArrayList());
		// The list starts holding only the "more" entry.
		this.commentAdapter.items.add(new MoreItem(activity.getString(R.string.more)));
		this.listView.setAdapter(this.commentAdapter);
		this.listView.setOnItemClickListener(this);
		column.addView(this.listView);
		addView(column);
		this.progressDialog.show();
		// The dialog is shown before the worker starts, so it is up while the first load runs.
		new Thread(new WeiboDetailWorker(this)).start();
	}

	/** "More" loads the next page; an entry opens its action where it has one. */
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Anything that is not a MoreItem is cast to FeedItem, so the list may hold only these two
		// kinds.
		Object entry = parent.getItemAtPosition(position);
		if (entry instanceof MoreItem) {
			this.progressDialog.show();
			new Thread(this.loadTask).start();
		} else if (((FeedItem) entry).action != null) {
			// Entries without an action do nothing on a tap.
			ActivityLauncher.launch(this.activity, ((FeedItem) entry).action, null);
		}
	}

	/** Offers a failed answer's actions and, unless it forbids, a retry. */
	public void showResponse(BaseActivity activity, ActionResponse response) {
		// One slot per action plus one for retry unless noRetry is set: two actions with retry
		// allowed give three items, with retry last at index 2.
		CharSequence[] items = new CharSequence[response.actions.size() + (response.noRetry ? 0 : 1)];
		for (int i = 0; i < response.actions.size(); i++)
			items[i] = ((ActionItem) response.actions.get(i)).title;
		if (!response.noRetry)
			items[items.length - 1] = activity.getString(R.string.retry);
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(response.message)
				.setItems(items, new WeiboDetailItemClickListener(this, response, activity, items)).show();
	}

	/** Makes the list as tall as its entries, as it scrolls with the page. */
	public void setListViewHeightBasedOnChildren(ListView list) {
		ListAdapter adapter = list.getAdapter();
		int height = 0;
		// Each row is measured no wider than this scroll view and with unlimited height, so it
		// reports its full height.
		int width = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built fresh, with no recycled view, only to be measured.
			View row = adapter.getView(i, null, list);
			row.measure(width, MeasureSpec.UNSPECIFIED);
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		// Dividers come only between rows: 4 rows of 60 px with 2-px dividers give 240 + 2 × 3 =
		// 246. An empty adapter gives 0.
		params.height = height + list.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
		list.setLayoutParams(params);
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static String getWeiboId(WeiboDetailPageView view) {
		return view.weiboId;
	}

	public static WeiboDetail getDetail(WeiboDetailPageView view) {
		return view.detail;
	}

	public static void setDetail(WeiboDetailPageView view, WeiboDetail detail) {
		view.detail = detail;
	}

	public static FeedListAdapter getCommentAdapter(WeiboDetailPageView view) {
		return view.commentAdapter;
	}

	public static FeedListAdapter getRepostAdapter(WeiboDetailPageView view) {
		return view.repostAdapter;
	}

	public static ListView getListView(WeiboDetailPageView view) {
		return view.listView;
	}

	public static LoadingDialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static WeiboDetailLoadTask getLoadTask(WeiboDetailPageView view) {
		return view.loadTask;
	}

	public static int getCurrentTab(WeiboDetailPageView view) {
		return view.currentTab;
	}

	public static int getCommentPage(WeiboDetailPageView view) {
		return view.commentPage;
	}

	public static void setCommentPage(WeiboDetailPageView view, int page) {
		view.commentPage = page;
	}

	public static int getRepostPage(WeiboDetailPageView view) {
		return view.repostPage;
	}

	public static void setRepostPage(WeiboDetailPageView view, int page) {
		view.repostPage = page;
	}
}
