// Stand-in for Google Play services' location client (not served here); the location is the
// device's: once connected, the last fix is that of Android's location manager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationClient {
	private final LocationManager locationManager;
	private boolean connected;

	public LocationClient(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void connect() {
		// Connected at once, with no callbacks; Play services connects asynchronously and tells
		// its listeners.
		connected = true;
	}

	public boolean isConnected() {
		return connected;
	}

	/** The newest fix of any provider; null without one. */
	public Location getLastLocation() {
		Location last = null;
		for (String provider : locationManager.getAllProviders()) {
			Location fix = locationManager.getLastKnownLocation(provider);
			if (fix != null && (last == null || fix.getTime() > last.getTime()))
				last = fix;
		}
		return last;
	}
}
