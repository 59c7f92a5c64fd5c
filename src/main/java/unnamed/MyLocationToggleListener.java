/*
 * Click listener that posts a MyLocationToggleTask to the map view's handler, so the toggle runs
 * on that handler's thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.CListGMapView;

public final class MyLocationToggleListener implements View.OnClickListener {
	public MyLocationToggleListener(CListGMapView view) {
		mapView = view;
	}

	public final void onClick(View view) {
		mapView.handler.post(new MyLocationToggleTask(this));
	}

	final CListGMapView mapView;
}
