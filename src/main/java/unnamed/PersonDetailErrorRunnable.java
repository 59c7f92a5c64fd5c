package unnamed;

import android.app.AlertDialog;

import cn.zhui.client666223.view.PersonDetailPageView;

final class PersonDetailErrorRunnable implements Runnable {

	final PersonDetailLoadTask loadTask;
	private Exception error;

	PersonDetailErrorRunnable(PersonDetailLoadTask loadTask, Exception e) {
		this.loadTask = loadTask;
		this.error = e;
	}

	@Override
	public final void run() {
		// Any exception from building or showing the dialog is only printed, so the error never
		// goes further.
		try {
			new AlertDialog.Builder(PersonDetailPageView.getContext(loadTask.detailPageView))
					.setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage())
					.setPositiveButton(2131165223, new PersonDetailRetryListener(this))
					.setNegativeButton(2131165225, new PersonDetailErrorExitListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
