// Stand-in for the Baidu map SDK's marker overlay (not served here). The map draws nothing, so a
// tap is given as the point tapped: it hits the marker standing at that point.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
	}

	public void addItem(List<OverlayItem> items) {
		this.items.addAll(items);
	}

	public int size() {
		return items.size();
	}

	/** Told the index of the marker tapped. */
	protected boolean onTap(int index) {
		return false;
	}

	/** A tap on the map at the point: hands on to onTap(index) for the marker standing there. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		// Hits only a marker at exactly this point; the SDK hit-tests the drawn marker.
		for (int i = 0; i < items.size(); i++)
			if (items.get(i).getPoint().equals(point))
				return onTap(i);
		return false;
	}
}
