/*
 * Handles taps on a gallery's items. Items that are not records, and records without actions, are
 * ignored. A record with one action launches it at once; a record with several offers them by
 * title in a list dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client666223.view.CListGalleryView;

/**
 * A tap on a gallery's record opens its action; a record of several actions offers them in a
 * dialog first.
 */
public final class GalleryRecordClickListener implements AdapterView.OnItemClickListener, DialogInterface.OnClickListener {
	private final CListGalleryView view;
	private ActionRecord record;

	public GalleryRecordClickListener(CListGalleryView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView parent, View clicked, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof ActionRecord) || ((ActionRecord) item).actions.isEmpty())
			return;
		// The tapped record is kept in a field, so the dialog's later onClick knows which record
		// its index refers to.
		this.record = (ActionRecord) item;
		if (record.actions.size() == 1) {
			// A single action reuses the dialog path with index 0 and a null dialog, which onClick
			// never touches.
			onClick(null, 0);
			return;
		}
		CharSequence[] titles = new CharSequence[record.actions.size()];
		for (int i = 0; i < titles.length; i++)
			titles[i] = ((ActionItem) record.actions.get(i)).title;
		new AlertDialog.Builder(CListGalleryView.getActivity(view)).setTitle(record.title).setItems(titles, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ActivityLauncher.launch(CListGalleryView.getActivity(view), (ActionItem) record.actions.get(which), null);
	}
}
