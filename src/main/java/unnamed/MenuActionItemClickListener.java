/*
 * Closes the menu bar before launching, so the menu is not left open when the item's page starts.
 * The adapter's activity is the launch context.
 */
package unnamed;

import android.view.View;

/** A menu entry for an action item: closes the menu and opens the item. */
final class MenuActionItemClickListener implements View.OnClickListener {
	private final MenuBarAdapter adapter;
	private final ActionItem item;

	MenuActionItemClickListener(MenuBarAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		this.adapter.menuBar.closeMenu();
		ActivityLauncher.launch(this.adapter.activity, this.item, null);
	}
}
