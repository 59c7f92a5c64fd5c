/*
 * which indexes SIZES, so a pick of 0 stores the small text appearance. The style id is saved
 * under "txtSize", then the dialog is closed, the page reset to 1 and the content loaded again on
 * a new thread.
 */
package unnamed;

import android.content.DialogInterface;

/** Keeps the chosen text size (small, medium, large, in the picker's order) and shows the page in it. */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	private static final int[] SIZES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
			android.R.style.TextAppearance_Large };
	private TextSizeMenuListener parent;

	TextSizeChoiceListener(TextSizeMenuListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.parent.contentView.prefs.edit().putInt("txtSize", SIZES[which]).commit();
		this.parent.contentView.dialog.dismiss();
		this.parent.contentView.CurrentPage = 1;
		new Thread(this.parent.contentView.loadContent).start();
	}
}
