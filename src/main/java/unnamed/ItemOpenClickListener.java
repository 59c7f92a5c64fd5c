/*
 * Opens the tapped item straight through the launcher, or in page mode 2 through the group list's
 * item click at the group's index. The mode is read from main's state on every tap.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.main;

/**
 * Opens a home cell's item: in the list of groups, as the group's entry (a group with several
 * items opens with its list); in the grid, the item alone.
 */
final class ItemOpenClickListener implements View.OnClickListener {
	private final ItemAdapter adapter;
	private final ActionItem item;

	ItemOpenClickListener(ItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		if (main.getState(this.adapter.activity).pageInfo.mode != 2) {
			ActivityLauncher.launch(this.adapter.activity, this.item, null);
			return;
		}
		// The list makes no row for an empty group: find the group whose row this is.
		java.util.ArrayList groups = main.getState(this.adapter.activity).actionGroups;
		// Every group whose first item is this one gets a click at its own index i, passed as both
		// position and id. A group where the item sits at another index is not opened.
		for (int i = 0; i < groups.size(); i++)
			if (((ActionGroup) groups.get(i)).items.indexOf(this.item) == 0)
				new ItemClickListener(this.adapter.activity).onItemClick(null, view, i, i);
	}
}
