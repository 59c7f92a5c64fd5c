package unnamed;

import android.content.DialogInterface;

/** The cancel button of a download question: closes the question and downloads nothing. */
final class DownloadCancelListener implements DialogInterface.OnClickListener {

	DownloadCancelListener(Object question) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
