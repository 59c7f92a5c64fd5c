/*
 * Opens the phone dialer filled in with the map card's phone number when its view is clicked;
 * ACTION_DIAL only shows the number.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client666223.MapCardActivity;

/**
 * 
 * The Click-listener for map card to dail the telephone.
 *
 */
final class MapCardDialClickListener implements View.OnClickListener {

	MapCardDialClickListener(MapCardRunnable runnable) {
		super();
		this.runnable = runnable;
	}

	public final void onClick(View view) {
		// The number is read when clicked, e.g. phone 12345 gives the URI tel:12345.
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCardInfo(runnable.activity).phone);
        runnable.activity.startActivity(new Intent(Intent.ACTION_DIAL, uri));
	}
	
	private MapCardRunnable runnable;
}
