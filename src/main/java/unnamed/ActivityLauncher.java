package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.component.LayoutRelative;

/**
 * Opens an action item: by the item's type, the loader that brings its page. Mode 0 opens the
 * page in BaseActivity, mode 1 for a result (request code 60234); a negative mode builds the
 * page's view into the given container.
 */
public final class ActivityLauncher {

	public static void launch(Context context, ActionItem item, InnerItem innerItem) {
		open(context, item, innerItem, 0, null, null);
	}

	public static void launchAction(Context context, ActionItem item, InnerItem innerItem) {
		launch(context, item, innerItem);
	}

	public static void open(Context context, ActionItem item, InnerItem innerItem, int mode,
			LayoutRelative container, RelativeLayout.LayoutParams params) {
		// A group opens in BaseActivity with its list of items; the first item's page shows below.
		if (mode >= 0 && innerItem != null && innerItem.showGroup) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ActionItem", item);
			intent.putExtra("InnerItem", innerItem);
			context.startActivity(intent);
			return;
		}
		switch (item.actionType) {
		case ActionType.ACTION_VIEW:
			new ActionLoadTask(context, item, "", 0, mode, innerItem, container, params).execute();
			return;
		default:
			showError((Activity) context, context.getString(R.string.action_unknown), null);
		}
	}

	/** What a page's link asks for: "actionitems:N" opens group N's items from the server. */
	static void handleAction(Context context, UrlActionResult result) {
		if (result.type == ActionType.ACTIONITEMS) {
			ActionItem item = new ActionItem();
			item.actionType = ActionType.ACTION_VIEW;
			item.actionId = Integer.parseInt(result.value);
			launch(context, item, null);
		}
	}

	/** Starts a scan for a code; "1" asks for the flash. What the scan reads comes to openScanned. */
	public static void launchScan(Activity activity, ActionItem item, String flash, String title, String hint) {
		Intent intent = new Intent("com.google.zxing.client.android.SCAN");
		intent.putExtra("FLASH", flash);
		try {
			activity.startActivityForResult(intent, ActionType.SCAN_REQUEST);
		} catch (RuntimeException noScanner) {
			showError(activity, activity.getString(R.string.scan_unavailable), null);
		}
	}

	/** Opens what a scanned text names: an app link, or else the address in the browser. */
	public static void openScanned(Activity activity, String text) {
		UrlActionResult result = ApiClient.resolveUrl(activity, text);
		if (result.passThrough)
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
	}

	public static void showMessage(Activity activity, String message, StatusInfo status) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}

	public static void showError(Activity activity, String message, StatusInfo status) {
		showMessage(activity, message, status);
	}
}
