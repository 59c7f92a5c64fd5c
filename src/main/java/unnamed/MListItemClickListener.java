/*
 * Launches the row's action with no extra data. The activity is fetched from the adapter's list
 * view at click time, and ListItem always supplies a non-null action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.MListView;

/**
 * Opens the item's action through the launcher, using the list view's activity.
 */
final class MListItemClickListener implements View.OnClickListener {
	private ListItem item;
	private MListAdapter adapter;

	MListItemClickListener(MListAdapter x, ListItem k) {
		this.adapter=x;
		this.item=k;
	}	

	@Override
	public final void onClick(View paramView) {
		ActivityLauncher.launch(MListView.getActivity(this.adapter.listView), this.item.action, null);
	}
}
