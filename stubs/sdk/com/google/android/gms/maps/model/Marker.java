// Stand-in for Google Maps' marker (not served here): one that a map holds, at its point.
package com.google.android.gms.maps.model;

public final class Marker {
	private final MarkerOptions options;

	public Marker(MarkerOptions options) {
		this.options = options;
	}
}
