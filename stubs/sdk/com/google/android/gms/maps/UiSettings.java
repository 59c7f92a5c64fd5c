// Stand-in for Google Maps' control settings (not served here): whether the compass shows.
package com.google.android.gms.maps;

public final class UiSettings {
	/**
	 * Off at first; Google Maps defaults on.
	 */
	private boolean compass;

	public void setCompassEnabled(boolean enabled) {
		compass = enabled;
	}

	public boolean isCompassEnabled() {
		return compass;
	}
}
