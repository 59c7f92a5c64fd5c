/*
 * Opens the local settings screen from the option list adapter's activity when the view is
 * clicked; the clicked view itself is not used.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.LocalSettingsActivity;

final class OpenSettingsClickListener implements View.OnClickListener {
	private OptionListAdapter host;
	
	OpenSettingsClickListener(OptionListAdapter h) {
		host = h;
	}
	
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(host.activity, LocalSettingsActivity.class);
		host.activity.startActivity(i);
	}
}
