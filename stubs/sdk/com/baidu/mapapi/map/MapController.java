// Stand-in for the Baidu map SDK's controller (not served here): moves the map view's centre and
// zoom at once, then sends the message that waits for the move.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int zoom) {
		mapView.zoom = zoom;
	}

	public void setCenter(GeoPoint center) {
		mapView.center = center;
	}

	public void enableClick(boolean enabled) {
		mapView.clickable = enabled;
	}

	public void animateTo(GeoPoint center, Message done) {
		// Jumps at once and sends done now; the SDK animates first.
		mapView.center = center;
		if (done != null)
			done.sendToTarget();
	}
}
