/*
 * Sends the adapter's title as plain text through the system chooser; with a null chooser title
 * the system uses its default heading. The text is the title given to the adapter when it was
 * built.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

/** The menu's "share" entry: closes the menu and offers the menu's title to the sharing apps. */
final class MenuShareClickListener implements View.OnClickListener {
	private final MenuBarAdapter adapter;

	MenuShareClickListener(MenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		this.adapter.menuBar.closeMenu();
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, this.adapter.title);
		this.adapter.activity.startActivity(Intent.createChooser(send, null));
	}
}
