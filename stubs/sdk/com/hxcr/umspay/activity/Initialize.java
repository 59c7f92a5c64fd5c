// Stand-in for the UMS pay plug-in's start page (a billing service, not rebuilt): it takes the
// order's pay information ("xml") and pays nothing, closing as cancelled; only a test's own call of
// setPaid makes it close as paid.
package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class Initialize extends Activity {
	private static boolean paid;

	/** For a test only: whether the plug-in answers paid from now on. */
	public static void setPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("Initialize", "pay " + getIntent().getStringExtra("xml") + (paid ? ": paid" : ": unpaid"));
		setResult(paid ? RESULT_OK : RESULT_CANCELED);
		finish();
	}
}
