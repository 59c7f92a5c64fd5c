/*
 * Adds a home button at the top of the full list page. It wires the list's load, refresh and
 * scroll callbacks and the activity's result callback to helper listeners that receive this view.
 * The static helpers give those listeners the activity and the list adapter, and let them reload
 * the list.
 */
package cn.zhui.client666223.view;

import android.widget.Button;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import unnamed.ActionAdapter;
import unnamed.ActionItem;
import unnamed.CListHomeClickListener;
import unnamed.ListActivityResultListener;
import unnamed.ListRefreshCallback;
import unnamed.ListScrollListener;
import unnamed.ListUpdateCallback;

/**
 * The list page with a button home: a finished refresh shows the list's title as the page's,
 * and a page that it opened for a result has it load again.
 */
public class CListView extends CListFullView {

	public CListView(BaseActivity activity, ActionItem item) {
		super(activity, item);
		Button home = new Button(activity);
		home.setText(R.string.home);
		home.setOnClickListener(new CListHomeClickListener(this));
		// Index 0 puts the button before every child the superclass added.
		addView(home, 0);
	}

	@Override
	protected void listen() {
		this.listView.setLoadCallback(new ListUpdateCallback(this));
		this.listView.setRefreshCallback(new ListRefreshCallback(this));
		this.listView.setScrollCallback(new ListScrollListener(this));
		BaseActivity.setResultCallback(this.activity, new ListActivityResultListener(this, this.item));
	}

	public static void reload(CListView view, BaseActivity activity) {
		// The activity argument is not used; this only calls the inherited reload on the view.
		reload(view);
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static ActionAdapter getListAdapter(CListView view) {
		// The cast expects an ActionAdapter; any other adapter type throws ClassCastException.
		return (ActionAdapter) view.listView.getAdapter();
	}
}
