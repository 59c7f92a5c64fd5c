// Stand-in for the app's link to an outside pay service (a billing service, not rebuilt): it
// takes the order and answers on the handler as the service would, with the message code given
// and a result "resultStatus={code};memo={...};result={}". It answers unpaid (code 4000); only a
// test's own call of setPaid makes it answer paid (9000).
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

final class PaymentSender {
	private static boolean paid;

	/** For a test only: whether the service answers paid from now on. */
	static void setPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	/** Hands the order to the service; true when it took it (the answer comes on the handler). */
	boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		Log.i("PaymentSender", "pay " + orderInfo + (paid ? ": paid" : ": unpaid"));
		String status = paid ? "9000" : "4000";
		handler.sendMessage(handler.obtainMessage(what, "resultStatus={" + status + "};memo={};result={}"));
		return true;
	}
}
