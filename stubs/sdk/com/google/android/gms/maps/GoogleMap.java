// Stand-in for Google Maps' map (not served here). The map is a renderer: this one draws nothing;
// it keeps its markers, camera and my-location layer as the code sets them.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public final class GoogleMap {
	private final UiSettings uiSettings = new UiSettings();
	private final ArrayList<Marker> markers = new ArrayList<Marker>();
	private CameraPosition camera;
	private boolean myLocation;

	GoogleMap() {
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public void moveCamera(CameraUpdate update) {
		camera = update.position;
	}

	public void animateCamera(CameraUpdate update) {
		// Jumps at once; Google Maps animates the move.
		camera = update.position;
	}

	public CameraPosition getCameraPosition() {
		// Null before any move; Google Maps always has a position.
		return camera;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocation = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocation;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}
}
