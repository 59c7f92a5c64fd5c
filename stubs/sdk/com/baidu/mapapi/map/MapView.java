// Stand-in for the Baidu map SDK's map view (not served here). The map is a renderer: this view
// draws no tiles; it keeps its overlays, centre and zoom, holds the child views placed on it, and
// saves its centre and zoom in the state bundle.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	private final ArrayList<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	GeoPoint center;
	int zoom;
	boolean clickable;
	private boolean zoomControls;
	private boolean paused;
	private boolean destroyed;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Children stand at the top left at their own size: nothing places them at their points. */
	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		measureChildren(widthSpec, heightSpec);
		setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
		return params instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		// Null until a centre is set, animated to or restored; the SDK's map always has one.
		return center;
	}

	public int getZoomLevel() {
		return zoom;
	}

	public void setBuiltInZoomControls(boolean on) {
		zoomControls = on;
	}

	public void refresh() {
		invalidate();
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}

	public void destroy() {
		// Only flags the view and drops its overlays; the SDK's destroy frees the map engine,
		// after which the view is not to be used.
		destroyed = true;
		overlays.clear();
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	public void onSaveInstanceState(Bundle state) {
		if (center != null) {
			state.putInt("map_lat", center.getLatitudeE6());
			state.putInt("map_lon", center.getLongitudeE6());
		}
		state.putInt("map_zoom", zoom);
	}

	public void onRestoreInstanceState(Bundle state) {
		if (state.containsKey("map_lat"))
			center = new GeoPoint(state.getInt("map_lat"), state.getInt("map_lon"));
		zoom = state.getInt("map_zoom", zoom);
	}

	/** Where a child view stands on the map: at a point, or unplaced with none. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}
}
