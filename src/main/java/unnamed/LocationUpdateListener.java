/*
 * Feeds device location into the main activity and uses location events to start the first content
 * load. Each fix is stored on the activity and copied into ApiConfig.location as
 * "latitude,longitude". While the activity has no state yet, a fix or a disabled provider starts
 * the load runnable on a new thread, unless a load is already running. Status changes are only
 * logged.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.zhui.client666223.main;

public final class LocationUpdateListener
  implements LocationListener
{
  private main activity;

  public LocationUpdateListener(main itemsActivity)
  {
    this.activity = itemsActivity;
  }

  public final void onLocationChanged(Location paramLocation)
  {
    main.setLocation(this.activity, paramLocation);
    // For example, a fix at latitude 31.2 and longitude 121.5 yields the string "31.2,121.5".
    ApiConfig.location = main.getLocation(this.activity).getLatitude() + "," + main.getLocation(this.activity).getLongitude();
    if (main.getState(this.activity) == null)
    {
      ApiClient.logInfo("locationManager.removeUpdates");
      // Only network fixes unregister this listener. A fix from another provider keeps updates
      // coming, though the log line above is written either way.
      if ("network".equals(paramLocation.getProvider()))
        main.getLocationManager(this.activity).removeUpdates(this);
      // The loading check keeps a second fix from starting a second concurrent load.
      if (!main.isContentLoading(this.activity))
      {
        ApiClient.logInfo("loadContent 3");
        main.setLoading(this.activity, true);
        new Thread(main.getLoadRunnable(this.activity)).start();
      }
    }
  }

  public final void onProviderDisabled(String paramString)
  {
    // Loading starts here without waiting for a location, under the same no-state and not-loading
    // conditions as a fix.
    if ((main.getState(this.activity) == null) && (!main.isContentLoading(this.activity)))
    {
      main.setLoading(this.activity, true);
      new Thread(main.getLoadRunnable(this.activity)).start();
    }
  }

  public final void onProviderEnabled(String paramString)
  {
  }

  public final void onStatusChanged(String paramString, int paramInt, Bundle paramBundle)
  {
    // Each of the three provider statuses logs its own warning under the GPS tag; any other value
    // logs nothing.
    switch (paramInt)
    {
    default:
      return;
    case LocationProvider.OUT_OF_SERVICE:
      ApiClient.logWarn("GPS", "当前GPS状态为服务区外状态");
      return;
    case LocationProvider.TEMPORARILY_UNAVAILABLE:
      ApiClient.logWarn("GPS", "当前GPS状态为暂停服务状态");
      return;
    // AVAILABLE falls out of the switch to the log call below.
    case LocationProvider.AVAILABLE:
    }
    ApiClient.logWarn("GPS", "当前GPS状态为可见状态");
  }
}
