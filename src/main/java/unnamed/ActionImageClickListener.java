/*
 * Opens ImageViewDialogActivity for a tapped image field, passing the item's sourceId as the
 * "SourceID" extra and starting it from the activity held by the ActionView.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.ImageViewDialogActivity;
import cn.zhui.client666223.view.ActionView;

public final class ActionImageClickListener implements View.OnClickListener {
	public ActionImageClickListener(ActionView view, FieldItem m) {
		actionView = view;
		item = m;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(ActionView.getActivity(actionView),
				ImageViewDialogActivity.class);

		intent.putExtra("SourceID", item.sourceId);

		ActionView.getActivity(actionView).startActivity(intent);
	}

	private ActionView actionView;
	private FieldItem item;
}
