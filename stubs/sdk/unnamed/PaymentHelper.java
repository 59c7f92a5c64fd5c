// Stand-in for the helper of the bank-card pay plug-in (a billing service, not rebuilt): no such
// plug-in is on this machine, so startPay pays nothing and answers -1 (the plug-in could not
// start), and installPlugin installs nothing.
package unnamed;

import android.app.Activity;
import android.util.Log;

final class PaymentHelper {
	/** Starts the plug-in's payment of the order number in the mode; 0 when it started. */
	static int startPay(Activity activity, Class payActivity, String spId, String orderNo, String mode) {
		Log.i("PaymentHelper", "no plug-in to pay " + orderNo + " in mode " + mode);
		return -1;
	}

	/** Installs the plug-in; false, as there is none to install here. */
	static boolean installPlugin(Activity activity) {
		Log.i("PaymentHelper", "no plug-in to install");
		return false;
	}
}
