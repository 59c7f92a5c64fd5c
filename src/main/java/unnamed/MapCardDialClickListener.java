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

	MapCardDialClickListener(MapCardRunnable main) {
		super();
		activity = main;
	}

	public final void onClick(View paramView) {
		Uri localUri = Uri.parse("tel:" + MapCardActivity.getCardInfo(activity.activity).phone);
        Intent localIntent = new Intent(Intent.ACTION_DIAL, localUri);
        activity.activity.startActivity(localIntent);
	}
	
	private MapCardRunnable activity;
}
