/*
 * Tests the Baidu map list page, the Google map page, the map card and the shake page, each opened
 * from the home screen. openFromHome keeps the ActivityController so that a test can drive pause,
 * resume and destroy. Places are compared as GeoPoints in millionths of a degree. The location fix
 * is injected through the shadow LocationManager, and shakes through the shadow SensorManager as
 * accelerometer events. Each test serves or keeps the JSON for the map list or the shake, then
 * waits with StartApp.runUntil for the load that the page starts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.android.gms.maps.GoogleMap;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.MapCardActivity;
import cn.zhui.client666223.MyApplication;
import cn.zhui.client666223.R;
import cn.zhui.client666223.main;
import cn.zhui.client666223.view.CListGMapView;
import cn.zhui.client666223.view.CListMapView;
import cn.zhui.client666223.view.CShakeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import stubs.StartApp;

/** The map pages, the map card and the shake, opened from the home screen as a person would. */
public class MapsTest extends ServerTest {
	/**
	 * GeoPoint takes latitude and longitude times one million, so 31230400 is 31.2304, the same
	 * latitude that the Google map camera is checked against below.
	 */
	private static final GeoPoint SHOP = new GeoPoint(31230400, 121473700);
	private static final GeoPoint HALL = new GeoPoint(31240000, 121490000);
	private static final GeoPoint PARK = new GeoPoint(31220000, 121460000);

	/** Starts main, taps the home item with the title and opens the page that it starts. */
	private ActivityController<BaseActivity> openFromHome(String title) throws Exception {
		main home = startHome();
		// Idles the main looper first, so that whatever the home posted has already shown before
		// the reset.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.reset(); // the home's note of a new version
		homeCell(home, title).performClick();
		// setup takes the page through create to resume, and the controller is returned so that
		// tests can pause, resume and destroy it.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup();
	}

	private static View page(Activity activity) {
		return ((ViewGroup) activity.findViewById(R.id.baseContainer)).getChildAt(0);
	}

	private CListMapView openMap(ActivityController<BaseActivity> controller) throws Exception {
		CListMapView view = (CListMapView) page(controller.get());
		// The marker overlay exists only once the map list has loaded.
		StartApp.runUntil(() -> CListMapView.getMarkerOverlay(view) != null);
		return view;
	}

	private void setFix(double latitude, double longitude) {
		// A network fix stamped with the current time. When it is set before the page opens, it is
		// the fix that the locate button finds.
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
	}

	@Test
	public void mapPageShowsPlacesOpensTheTappedOneAndFollowsTheHost() throws Exception {
		ActivityController<BaseActivity> controller = openFromHome("Town map");
		CListMapView view = openMap(controller);
		MapView map = CListMapView.getMapView();
		assertEquals("centred on the first place", SHOP, map.getMapCenter());
		assertEquals("a place without coordinates gets no marker", 3, CListMapView.getMarkerOverlay(view).size());

		// A first tap shows the place's title, a second opens its default action.
		CListMapView.getMarkerOverlay(view).onTap(HALL, map);
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		assertEquals("Town hall", ((TextView) CListMapView.getPopupView().findViewById(R.id.title)).getText().toString());
		// A second tap on the same point opens the place's default action, a SHAKE, and hides the
		// popup.
		CListMapView.getMarkerOverlay(view).onTap(HALL, map);
		Intent opened = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(ActionType.SHAKE, ((ActionItem) opened.getSerializableExtra("ActionItem")).actionType);
		assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());

		// A place without actions keeps its selection and opens nothing.
		CListMapView.getMarkerOverlay(view).onTap(PARK, map);
		// PARK has no actions, so it stays selected at index 2 after two taps.
		CListMapView.getMarkerOverlay(view).onTap(PARK, map);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		assertEquals(2, CListMapView.getSelectedIndex(view));

		// The map view follows the activity's lifecycle: pause and resume pass through to it, and
		// destroy destroys it and stops the location client.
		controller.pause();
		assertTrue(map.isPaused());
		controller.resume();
		assertFalse(map.isPaused());
		controller.pause().stop().destroy();
		assertTrue(map.isDestroyed());
		assertFalse(CListMapView.getLocationClient(view).isStarted());
	}

	@Test
	public void firstPlaceWithoutCoordinatesLeavesTheMapOnTheNextAndItsMarkerShowsItsOwnTitle() throws Exception {
		// The first record has empty coordinates, so the map centres on the second one, PARK at
		// 31.22, 121.46. Its popup shows its own title and not the skipped record's.
		serve("/cms/MapList.json", "{\"StatusInfo\":{\"Success\":true},\"Records\":["
				+ "{\"Detail\":{\"MapItem\":{\"Latitude\":\"\",\"Longitude\":\"\",\"Title\":\"Somewhere unknown\"}},\"ActionItems\":[]},"
				+ "{\"Detail\":{\"MapItem\":{\"Latitude\":\"31.2200\",\"Longitude\":\"121.4600\",\"Title\":\"Park\"}},\"ActionItems\":[]}]}");
		CListMapView view = openMap(openFromHome("Town map"));
		assertEquals(PARK, CListMapView.getMapView().getMapCenter());
		CListMapView.getMarkerOverlay(view).onTap(PARK, CListMapView.getMapView());
		assertEquals("Park", ((TextView) CListMapView.getPopupView().findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void myLocationFollowsTheFixAndTurnsOff() throws Exception {
		setFix(31.25, 121.5);
		CListMapView view = openMap(openFromHome("Town map"));
		View button = CListMapView.getLocateButton(view);
		button.performClick();
		// Waits for a latitude that is not zero, then expects the map centred on 31.25, 121.5,
		// which is GeoPoint(31250000, 121500000), with the compass on.
		StartApp.runUntil(() -> CListMapView.getLocationData(view).latitude != 0);
		assertEquals(new GeoPoint(31250000, 121500000), CListMapView.getMapView().getMapCenter());
		assertEquals(121.5, CListMapView.getLocationOverlay(view).getMyLocation().longitude, 1e-9);
		assertTrue(CListMapView.getLocationOverlay(view).isCompassEnable());
		assertTrue(CListMapView.getLocationClient(view).isStarted());

		// A second click turns locating off, disables the compass and stops the client.
		button.performClick();
		StartApp.runUntil(() -> !CListMapView.isLocating(view));
		assertFalse(CListMapView.getLocationOverlay(view).isCompassEnable());
		assertFalse(CListMapView.getLocationClient(view).isStarted());
	}

	@Test
	public void mapKeyCheckIsRefusedAndMarksPermissionInvalid() throws Exception {
		openMap(openFromHome("Town map"));
		// In this setup the map key check is refused, which leaves permissionValid false and shows
		// the network_error toast.
		assertFalse(MyApplication.instance.permissionValid);
		assertEquals(context.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mapListFailureShowsItsMessage() throws Exception {
		serve("/cms/MapList.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"No places here\"}}");
		BaseActivity activity = openFromHome("Town map").get();
		StartApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("No places here", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// A failed map list leaves the view without a result.
		assertNull(CListMapView.getResult((CListMapView) page(activity)));

		ShadowAlertDialog.reset();
		// The server is stopped, so the map opened next cannot load and shows network_error.
		server.stop();
		openMapWithServerDown();
	}

	private void openMapWithServerDown() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = ActionType.MAP;
		item.title = "Town map";
		// The intent is built directly from a MAP ActionItem without going through the home
		// screen.
		Intent intent = new Intent(context, BaseActivity.class).putExtra("ActionItem", item);
		Robolectric.buildActivity(BaseActivity.class, intent).setup();
		StartApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(context.getString(R.string.network_error),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void googleMapMovesToThePlacesAndMyLocation() throws Exception {
		BaseActivity activity = openFromHome("Google map").get();
		CListGMapView view = (CListGMapView) page(activity);
		GoogleMap map = CListGMapView.getGoogleMap(view);
		// The camera is read once it exists. It sits at the first place, latitude 31.2304, at zoom
		// 14.
		StartApp.runUntil(() -> map.getCameraPosition() != null);
		assertEquals(31.2304, map.getCameraPosition().target.latitude, 1e-9);
		assertEquals(14f, map.getCameraPosition().zoom, 0);

		// A fix set after the page opened: turning my location on moves the camera to it and
		// enables the compass.
		setFix(31.3, 121.6);
		CListGMapView.getLocationButton(view).performClick();
		StartApp.runUntil(() -> CListGMapView.isMyLocationEnabled(view));
		assertTrue(map.isMyLocationEnabled());
		assertTrue(map.getUiSettings().isCompassEnabled());
		assertEquals(31.3, map.getCameraPosition().target.latitude, 1e-9);

		CListGMapView.getLocationButton(view).performClick();
		StartApp.runUntil(() -> !CListGMapView.isMyLocationEnabled(view));
		assertFalse(map.isMyLocationEnabled());

		// With location off on the device, turning it on opens the location settings.
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		// Even with both providers off, the flag turns on, and the settings page is the next
		// activity started.
		CListGMapView.getLocationButton(view).performClick();
		StartApp.runUntil(() -> CListGMapView.isMyLocationEnabled(view));
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.getAction());
	}

	@Test
	public void mapCardShowsThePlaceAndDials() throws Exception {
		ActivityController<BaseActivity> controller = openFromHome("Town map");
		CListMapView view = openMap(controller);
		CListMapView.getMarkerOverlay(view).onTap(SHOP, CListMapView.getMapView());
		// Two taps on SHOP open its default action, which starts the map card.
		CListMapView.getMarkerOverlay(view).onTap(SHOP, CListMapView.getMapView());
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, intent).setup().get();
		// The phone text being filled is the sign that the card's data has arrived.
		StartApp.runUntil(() -> MapCardActivity.getPhoneText(card).length() > 0);
		assertEquals("Town shop", MapCardActivity.getNameText(card).getText().toString());
		assertEquals("Town shop", ((TextView) card.findViewById(R.id.mapCardTitle)).getText().toString());
		assertEquals("1 Market Street", MapCardActivity.getAddressText(card).getText().toString());
		assertEquals("Open 9:00 to 21:00", MapCardActivity.getDetailText(card).getText().toString());

		// The dial layout starts ACTION_DIAL with a tel: uri of the number, which only opens the
		// dialer.
		MapCardActivity.getDialLayout(card).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-5550101", dial.getDataString());
	}

	/**
	 * The accelerometer is added to the shadow SensorManager before the page opens, so the page
	 * can find it when it starts.
	 */
	private Sensor addAccelerometer() {
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
		return sensor;
	}

	/**
	 * Sends one event with the strength on the y axis and 9.8 on z. A strength of 5 does not count
	 * as a shake, while 20 does.
	 */
	private void shake(Sensor sensor, float strength) {
		shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(1).setValues(new float[] { 0, strength, 9.8f }).build());
	}

	@Test
	public void shakeShowsWhatItFoundAndOpensIt() throws Exception {
		Sensor sensor = addAccelerometer();
		BaseActivity activity = openFromHome("Shake").get();
		CShakeView view = (CShakeView) page(activity);
		shake(sensor, 5);
		assertFalse("a light move is no shake", CShakeView.isBusy(view));
		shake(sensor, 20);
		StartApp.runUntil(() -> CShakeView.getResultLayout(view).getVisibility() == View.VISIBLE);
		TextView shown = CShakeView.getFirstResultView(view);
		// The shown text comes from the served shake result: the found page's title and its count
		// of places.
		assertEquals("Town map: 3 places near you", shown.getText().toString());
		assertEquals(View.INVISIBLE, CShakeView.getLoadingView(view).getVisibility());
		shown.performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActionType.MAP, ((ActionItem) opened.getSerializableExtra("ActionItem")).actionType);
	}

	@Test
	public void shakeFailureShowsTheErrorDialog() throws Exception {
		// A shake whose load answers with Success false shows the shake_failed dialog. The page is
		// no longer busy, and its result layout stays gone.
		serve("/cms/Shake.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"closed\"}}");
		Sensor sensor = addAccelerometer();
		CShakeView view = (CShakeView) page(openFromHome("Shake").get());
		shake(sensor, 20);
		StartApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(context.getString(R.string.shake_failed),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(CShakeView.isBusy(view));
		assertEquals(View.GONE, CShakeView.getResultLayout(view).getVisibility());
	}
}
