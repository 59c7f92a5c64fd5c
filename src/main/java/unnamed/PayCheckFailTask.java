/*
 * Posted after a payment check found no payment: dismisses the check task's dialog first, then
 * shows the unpaid message through the listener's activity.
 */
package unnamed;

import cn.zhui.client666223.R;

/** On the UI thread: the check found no payment; closes the question and says so. */
final class PayCheckFailTask implements Runnable {
	private PayCheckTask task;

	PayCheckFailTask(PayCheckTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		this.task.dialog.dismiss();
		ActivityLauncher.showMessage(this.task.listener.activity, this.task.listener.activity.getString(R.string.pay_unpaid), null);
	}
}
