/*
 * Acts on a receiver address from the list according to its action code. Every tap first stores
 * the entry as the view's current receiver. Make-default goes through a confirm dialog whose yes
 * button is this same object. Any code other than the first three opens the add form.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopReceiverAddressDetailView;

/**
 * What a tap on a receiver address does: hands it back (result 10002), opens it to modify, asks
 * to make it the default (and does so at the dialog's yes), or opens the form of a new one (item 211).
 */
public final class ReceiverRowClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	public static final int USE = 0;
	public static final int MODIFY = 1;
	public static final int MAKE_DEFAULT = 2;
	public static final int ADD = 3;
	private WeShopReceiverAddressDetailView view;
	private ReceiverInfo info;
	private int action;

	public ReceiverRowClickListener(WeShopReceiverAddressDetailView view, ReceiverInfo info, int action) {
		this.view = view;
		this.info = info;
		this.action = action;
	}

	public final void onClick(View v) {
		BaseActivity activity = WeShopReceiverAddressDetailView.getActivity(this.view);
		// This is stored before the branch, so the make-default path, which reads the view's
		// receiver info in ReceiverAddressDefaultRunnable, acts on this entry.
		WeShopReceiverAddressDetailView.setReceiverInfo(this.view, this.info);
		if (this.action == USE) {
			// The entry goes back under the ReceiverInfo extra with result code 10002.
			activity.setResult(10002, new Intent().putExtra("ReceiverInfo", this.info));
			activity.finish();
		} else if (this.action == MODIFY) {
			new ReceiverAddressModifyClickListener(this.view).onClick(v);
		} else if (this.action == MAKE_DEFAULT) {
			new AlertDialog.Builder(activity).setTitle(R.string.alert_title).setMessage(R.string.receiver_make_default_confirm)
					.setPositiveButton(R.string.confirm, this).setNegativeButton(R.string.cancel, null).show();
		} else {
			ActionItem item = new ActionItem();
			item.actionType = ActionType.RECEIVER_ADD;
			// Request code 60234 tags the add form's result. The form gets IsModify false and an
			// ActionItem of type RECEIVER_ADD.
			activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("IsModify", false)
					.putExtra("ActionItem", item), 60234);
		}
	}

	/** The make-default dialog's yes. */
	public final void onClick(DialogInterface dialog, int which) {
		// ReceiverAddressDefaultClickListener.onClick ignores its view argument, so null is
		// passed.
		new ReceiverAddressDefaultClickListener(this.view).onClick(null);
	}
}
