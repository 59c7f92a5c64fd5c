/*
 * Finishes the person detail page's activity when the negative button of
 * PersonDetailErrorRunnable's dialog is pressed, even though that button is labeled cancel.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client666223.view.PersonDetailPageView;

final class PersonDetailErrorExitListener implements DialogInterface.OnClickListener {

	private PersonDetailErrorRunnable errorRunnable;

	PersonDetailErrorExitListener(PersonDetailErrorRunnable errorRunnable) {
		this.errorRunnable = errorRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PersonDetailPageView.getContext(errorRunnable.loadTask.detailPageView).finish();
	}
}
