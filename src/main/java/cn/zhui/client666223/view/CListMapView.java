/*
 * Sets up a map page. It makes sure the application-wide map manager exists, inflates the map
 * layout, and adds a my-location overlay. It then prepares a location client with GPS switched on
 * in its options and installs itself as the activity's resume, pause, destroy, save-state and
 * restore callbacks. Last, it starts the task that loads the records. The map view and popup view
 * are static, so a newly built page replaces the views of the previous one. The helper classes
 * reach the result, markers, selection and locating flag only through the static accessors.
 */
package cn.zhui.client666223.view;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.MyApplication;
import cn.zhui.client666223.R;
import unnamed.ActionItem;
import unnamed.CListMapPauser;
import unnamed.CListMapRestorer;
import unnamed.GeneralListener;
import unnamed.LocateToggleListener;
import unnamed.MapDestroyCallback;
import unnamed.MapLoadTask;
import unnamed.MapLocationListener;
import unnamed.MapMarkerOverlay;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.RecordList;

/**
 * A list's records as markers on a (Baidu) map, with a button that turns my-location on and off.
 * The host activity's pause, resume, state and destroy pass to the map.
 */
public class CListMapView extends RelativeLayout {
	/**
	 * Static, so every constructor call overwrites it. getMapView needs no instance and returns
	 * the map of the page built most recently.
	 */
	private static MapView mapView;
	/**
	 * Static, and null until setPopupView is called.
	 */
	private static View popupView;
	private final BaseActivity activity;
	private final Handler uiHandler = new Handler();
	private final MapController mapController;
	private final ArrayList overlayItems = new ArrayList();
	private final LocationClient locationClient;
	/**
	 * Only GPS is switched on here. These options reach the client when applyLocationOption passes
	 * them to it.
	 */
	private final LocationClientOption locationOption = new LocationClientOption();
	private final MyLocationOverlay locationOverlay;
	private final LocationData locationData = new LocationData();
	private final View locateButton;
	private RecordList result;
	private MapMarkerOverlay markerOverlay;
	/**
	 * -1 means no marker is selected.
	 */
	private int selectedIndex = -1;
	private boolean locating;

	public CListMapView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		// The map engine checks the app's map key once; GeneralListener takes the answer.
		if (MyApplication.instance.mapManager == null) {
			// Built from the application context, since the manager is kept on the application
			// object and outlives this activity. Only the first map page creates and inits it;
			// later pages reuse it.
			MyApplication.instance.mapManager = new BMapManager(activity.getApplicationContext());
			MyApplication.instance.mapManager.init(new GeneralListener());
		}
		// inflate adds the layout's children to this view, so the findViewById calls below search
		// inside it. The map must exist before its controller is taken and overlays are added.
		inflate(activity, R.layout.map_page, this);
		mapView = (MapView) findViewById(R.id.mapView);
		mapController = mapView.getController();
		locationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(locationOverlay);
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new MapLocationListener(this));
		locationOption.setOpenGps(true);
		locateButton = findViewById(R.id.mapLocate);
		locateButton.setOnClickListener(new LocateToggleListener(this));
		// Each assignment replaces whatever the activity held, so the page built last receives the
		// activity's lifecycle events.
		activity.resumeCallback = new MapResumeCallback(this);
		activity.pauseCallback = new CListMapPauser(this);
		activity.destroyCallback = new MapDestroyCallback(this);
		activity.stateSaver = new MapSaveStateCallback(this);
		activity.restoreCallback = new CListMapRestorer(this);
		// Started only after every field is set, since the task is handed this view.
		new MapLoadTask(activity, item, this).execute();
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static BaseActivity getActivity(CListMapView view) {
		return view.activity;
	}

	public static Handler getUiHandler(CListMapView view) {
		return view.uiHandler;
	}

	public static MapController getMapController(CListMapView view) {
		return view.mapController;
	}

	public static RecordList getResult(CListMapView view) {
		return view.result;
	}

	public static void setResult(CListMapView view, RecordList result) {
		view.result = result;
	}

	public static ArrayList getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	public static MapMarkerOverlay getMarkerOverlay(CListMapView view) {
		return view.markerOverlay;
	}

	public static void setMarkerOverlay(CListMapView view, MapMarkerOverlay overlay) {
		view.markerOverlay = overlay;
	}

	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index) {
		view.selectedIndex = index;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	/**
	 * Passes the option object built in the constructor, with GPS on, to the location client.
	 */
	public static void applyLocationOption(CListMapView view) {
		view.locationClient.setLocOption(view.locationOption);
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static View getLocateButton(CListMapView view) {
		return view.locateButton;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}
}
