/*
 * Two constructors take the activity from a PayTask or an OrderPayTask, so both pay flows share
 * this listener. On click the dialog closes before PaymentHelper.installPlugin runs with that
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** The install button of the question that the bank-card pay plug-in could not start: installs it. */
final class PayDialogConfirmListener implements DialogInterface.OnClickListener {
	private Activity activity;

	PayDialogConfirmListener(PayTask task) {
		this.activity = task.activity;
	}

	PayDialogConfirmListener(OrderPayTask task) {
		this.activity = task.activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		PaymentHelper.installPlugin(this.activity);
	}
}
