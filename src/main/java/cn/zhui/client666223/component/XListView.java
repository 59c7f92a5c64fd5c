/*
 * Wraps the page's adapter in a header and a footer, both LoadMoreFooter views. The header starts
 * ready and refreshes on a tap, while the footer starts as loading and hidden. refresh sets the
 * refreshing flag, shows the header as loading and calls the LoadCallback. finishRefresh clears
 * the flag, resets the header and calls the RefreshCallback, so the two must come in that order. A
 * long enough pull at the top also triggers refresh, and every scroll is forwarded to the
 * ScrollCallback.
 */
package cn.zhui.client666223.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.ListViewRefreshListener;
import unnamed.LoadCallback;
import unnamed.LoadMoreFooter;
import unnamed.RefreshCallback;
import unnamed.ScrollCallback;

/**
 * The list of the list pages, with pull-to-refresh and load-more: a pull down at its top (or a tap
 * on its header) asks its LoadCallback to load again, and finishRefresh tells its RefreshCallback
 * that the load has ended; its footer shows while a further page loads; its ScrollCallback hears
 * each scroll.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	/** Set when the last page has come: the footer stays hidden. */
	public boolean loadedAll;
	private final LoadMoreFooter header;
	private final LoadMoreFooter footer;
	private LoadCallback loadCallback;
	private RefreshCallback refreshCallback;
	private ScrollCallback scrollCallback;
	/**
	 * True from refresh until finishRefresh. While it is set, a pull does not refresh again, and
	 * without it finishRefresh returns at once.
	 */
	private boolean refreshing;
	/**
	 * The Y of the last ACTION_DOWN, compared with the Y at release.
	 */
	private float downY;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.header = new LoadMoreFooter(this, context);
		this.header.setState(LoadMoreFooter.STATE_READY);
		this.header.setOnClickListener(new ListViewRefreshListener(this));
		// The header and footer are added before any adapter, so super.getAdapter returns a
		// HeaderViewListAdapter that wraps the page's adapter.
		addHeaderView(this.header);
		this.footer = new LoadMoreFooter(this, context);
		this.footer.setState(LoadMoreFooter.STATE_LOADING);
		this.footer.setVisibility(GONE);
		addFooterView(this.footer);
		setOnScrollListener(this);
	}

	public void setLoadCallback(LoadCallback callback) {
		this.loadCallback = callback;
	}

	public void setRefreshCallback(RefreshCallback callback) {
		this.refreshCallback = callback;
	}

	public void setScrollCallback(ScrollCallback callback) {
		this.scrollCallback = callback;
	}

	public LoadMoreFooter getFooter() {
		return this.footer;
	}

	/** The adapter that the page set, without the header and footer around it. */
	@Override
	public ListAdapter getAdapter() {
		ListAdapter adapter = super.getAdapter();
		// Returns null when no adapter has been set, since instanceof fails on null.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	/** Loads the list again, showing the header as loading until finishRefresh. */
	public void refresh() {
		this.refreshing = true;
		this.header.setState(LoadMoreFooter.STATE_LOADING);
		// With no LoadCallback, the header stays in the loading state until finishRefresh is
		// called.
		if (this.loadCallback != null)
			this.loadCallback.onLoad();
	}

	/** Ends a refresh at the given time; a second call does nothing. */
	public void finishRefresh(String time) {
		if (!this.refreshing)
			return;
		this.refreshing = false;
		this.header.setState(LoadMoreFooter.STATE_READY);
		if (this.refreshCallback != null)
			this.refreshCallback.onRefresh();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A refresh needs the first row visible, no refresh running, and a release lower than the
		// press by more than twice the header's height. With a 60-pixel header, a 130-pixel pull
		// refreshes and a 110-pixel pull does not.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			this.downY = event.getY();
		else if (event.getAction() == MotionEvent.ACTION_UP && getFirstVisiblePosition() == 0 && !this.refreshing
				&& event.getY() - this.downY > this.header.getHeight() * 2)
			refresh();
		// The event still goes to ListView, so the pull scrolls the list as usual as well.
		return super.onTouchEvent(event);
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (this.scrollCallback != null)
			this.scrollCallback.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
