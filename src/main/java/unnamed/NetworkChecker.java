/*
 * Keeps a context and, on each isAvailable call, asks the connectivity service for the active
 * network again, so the answer reflects the state at that moment.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the device has a network connection. */
final class NetworkChecker {
	private final Context context;

	NetworkChecker(Context context) {
		this.context = context;
	}

	boolean isAvailable() {
		NetworkInfo info = ((ConnectivityManager) this.context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// A null info means there is no active network; one that exists but is still connecting
		// also gives false.
		return info != null && info.isConnected();
	}
}
