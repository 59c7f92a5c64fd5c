// Stand-in for Google Maps' map view (not served here): an empty view that holds its map.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	private final GoogleMap map = new GoogleMap();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Never null here, unlike the real getMap.
	 */
	public GoogleMap getMap() {
		return map;
	}
}
