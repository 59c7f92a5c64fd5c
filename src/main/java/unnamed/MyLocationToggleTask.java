/*
 * Switches the map's my-location mode on or off, keeping the map layer, compass, button image and
 * the view's flag in step. When turning it on, the task opens the system location settings if
 * location service is off. Otherwise, with a connected location client and a known last location,
 * it animates the camera there at zoom 14.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MyLocationToggleTask implements Runnable {
	public final void run() {
		// The view's stored flag, not the map, decides which way to switch, so each branch updates
		// both the map and the flag.
		if (CListGMapView.isMyLocationEnabled(listener.mapView)) {
			CListGMapView.getGoogleMap(listener.mapView).setMyLocationEnabled(false);
			CListGMapView.getLocationButton(listener.mapView).setBackgroundResource(
					R.drawable.locate_off);
			CListGMapView.getGoogleMap(listener.mapView).getUiSettings()
					.setCompassEnabled(false);

			CListGMapView.setMyLocationEnabled(listener.mapView, false);
		} else {
			CListGMapView.getGoogleMap(listener.mapView).setMyLocationEnabled(true);
			CListGMapView.getLocationButton(listener.mapView).setBackgroundResource(
					R.drawable.locate_on);
			CListGMapView.getGoogleMap(listener.mapView).getUiSettings()
					.setCompassEnabled(true);

			CListGMapView.setMyLocationEnabled(listener.mapView, true);

			if (!CListGMapView.isLocationServiceEnabled(listener.mapView)) {
				Intent intent = new Intent(
						"android.settings.LOCATION_SOURCE_SETTINGS");

				listener.mapView.startActivity(intent);
			} else {
				// With no client or no connection, the layer stays enabled but the camera does not
				// move.
				if (CListGMapView.getLocationClient(listener.mapView) == null||!CListGMapView.getLocationClient(listener.mapView).isConnected())
					return;

				// no fix may be available yet right after connecting
				Location location = CListGMapView.getLocationClient(listener.mapView).getLastLocation();
				if (location == null)
					return;

				CListGMapView
						.getGoogleMap(listener.mapView)
						.animateCamera(
								CameraUpdateFactory.newLatLngZoom(
										new LatLng(location.getLatitude(),
												location.getLongitude()), 14F));
			}
		}
	}

	MyLocationToggleTask(MyLocationToggleListener listener1) {
		listener = listener1;
	}

	private MyLocationToggleListener listener;
}
