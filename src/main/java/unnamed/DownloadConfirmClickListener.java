/*
 * Starts an ACTION_VIEW intent for the stored URL through the dialog's own context, so the app
 * that handles that address takes over. The first constructor argument is not kept.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** The OK button of a download question: opens the file's address, for the system to fetch. */
final class DownloadConfirmClickListener implements DialogInterface.OnClickListener {
	private final String url;

	DownloadConfirmClickListener(Object question, String url) {
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		((Dialog) dialog).getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
	}
}
