// Stand-in for the Baidu location SDK's client (not served here); the location is the device's:
// a request hands the listeners the last fix of Android's location manager, or null without one.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {
	private final LocationManager locationManager;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/**
	 * In this stub the option is only stored and never read, unlike the Baidu client, which uses
	 * it to set how and how often fixes are made.
	 */
	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** Delivers the device's last fix to the listeners on the main thread; only while started. */
	public int requestLocation() {
		if (!started)
			return 1;
		Location last = null;
		for (String provider : locationManager.getAllProviders()) {
			Location fix = locationManager.getLastKnownLocation(provider);
			if (fix != null && (last == null || fix.getTime() > last.getTime()))
				last = fix;
		}
		final BDLocation location = last == null ? null
				: new BDLocation(last.getLatitude(), last.getLongitude(), last.getAccuracy(), last.getBearing());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (BDLocationListener listener : listeners)
					listener.onReceiveLocation(location);
			}
		});
		return 0;
	}
}
