/*
 * Shows an action item's records as map markers. The constructor inflates gmap_page, takes its
 * GoogleMap, starts connecting a LocationClient and starts a MapLoadTask with the activity, item
 * and this view; showRecords places the markers and aims the camera. The locate button's listener
 * is given this view, and the map, client, button and my-location flag are reached through the
 * static accessors.
 */
package cn.zhui.client666223.view;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import unnamed.ActionItem;
import unnamed.ActionRecord;
import unnamed.MapItem;
import unnamed.MapLoadTask;
import unnamed.MyLocationToggleListener;

/**
 * A list's records as markers on a Google map, the camera on the first of them, with a button
 * that turns my-location on and off.
 */
public class CListGMapView extends RelativeLayout {
	public final Handler handler = new Handler();
	private final GoogleMap googleMap;
	private final View locationButton;
	private final LocationClient locationClient;
	private boolean myLocationEnabled;

	public CListGMapView(BaseActivity activity, ActionItem item) {
		super(activity);
		inflate(activity, R.layout.gmap_page, this);
		googleMap = ((MapView) findViewById(R.id.gmapView)).getMap();
		locationClient = new LocationClient(activity);
		// connect returns at once; the client is usable only after it has connected.
		locationClient.connect();
		locationButton = findViewById(R.id.gmapLocate);
		locationButton.setOnClickListener(new MyLocationToggleListener(this));
		new MapLoadTask(activity, item, this).execute();
	}

	/** A marker for each record with coordinates; the camera moves to the first. */
	public static void showRecords(CListGMapView view, ArrayList records) {
		LatLng first = null;
		for (int i = 0; i < records.size(); i++) {
			MapItem place = ((ActionRecord) records.get(i)).detail.mapItem;
			// A record with an empty latitude or longitude gets no marker and cannot be the
			// camera's target.
			if (place.latitude.equals("") || place.longitude.equals(""))
				continue;
			// Example: latitude 31.2 and longitude 121.5 become a marker at that point, titled
			// with the place's title.
			LatLng point = new LatLng(Double.parseDouble(place.latitude), Double.parseDouble(place.longitude));
			view.googleMap.addMarker(new MarkerOptions().position(point).title(place.title));
			if (first == null)
				first = point;
		}
		// Records without coordinates leave the camera where it was; otherwise it centres on the
		// first marker at zoom 14.
		if (first != null)
			view.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 14F));
	}

	/**
	 * Starts through the view's context, which the constructor was given as the activity.
	 */
	public void startActivity(Intent intent) {
		getContext().startActivity(intent);
	}

	public static GoogleMap getGoogleMap(CListGMapView view) {
		return view.googleMap;
	}

	public static View getLocationButton(CListGMapView view) {
		return view.locationButton;
	}

	public static LocationClient getLocationClient(CListGMapView view) {
		return view.locationClient;
	}

	public static boolean isMyLocationEnabled(CListGMapView view) {
		return view.myLocationEnabled;
	}

	public static void setMyLocationEnabled(CListGMapView view, boolean enabled) {
		view.myLocationEnabled = enabled;
	}

	/** Whether the device gives locations: by GPS or by network. */
	public static boolean isLocationServiceEnabled(CListGMapView view) {
		// Either provider is enough; both off gives false.
		LocationManager manager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}
}
