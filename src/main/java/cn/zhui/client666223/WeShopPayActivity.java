/*
 * Lists the pay ways for the orders named in the intent and drives the pay and check steps. Pay
 * items and their adapter reach the activity through the public fields and the static accessors,
 * and getHandler exposes handler to them. The UMS path checks for the plug-in's package, asks
 * whether to download it through createDialog and showConfirmDialog, reports progress through
 * setDownloadState and setDownloadError, and installs it with installApk. The paying flag and the
 * request-code-0 result both bring the user to the paid check.
 */
package cn.zhui.client666223;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import unnamed.ApiConfig;
import unnamed.DismissClickListener;
import unnamed.DownloadClickListener;
import unnamed.DownloadHandler;
import unnamed.PayCheckClickListener;
import unnamed.PayItem;
import unnamed.PayItemAdapter;
import unnamed.ServerResponse;
import unnamed.WeShopPayConfirmDialogListener;
import unnamed.WeShopPayHandler;

/**
 * The pay page of shop orders ("TIDs", with "PayTypeList", the pay types by number, comma
 * separated): a tap on a pay way asks the server for the order's pay information and pays through
 * the way; coming back from a payment, the server is asked whether the order is paid.
 */
public class WeShopPayActivity extends Activity {
	/** The package of the UMS pay plug-in's service, which card pay (type 5) needs installed. */
	static final String UMS_PACKAGE = "com.hxcr.umspay";

	/**
	 * The adapter reads this list, in the order of "PayTypeList".
	 */
	public ArrayList payItems = new ArrayList();
	public int totalSize;
	public int downloadedSize;
	/** Where the plug-in's package is downloaded to. */
	public String cacheDir;
	private String tids;
	private long tid;
	private ServerResponse response;
	private Dialog loadingDialog;
	private ProgressDialog progressDialog;
	private boolean paying;
	private Handler handler;
	private Handler downloadHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_pay);
		tids = getIntent().getStringExtra("TIDs");
		// A missing "TID" extra gives 0.
		tid = getIntent().getLongExtra("TID", 0);
		cacheDir = getCacheDir().getPath();
		handler = new WeShopPayHandler(this);
		// This handler is on the main looper, so download threads can send state messages while
		// the progress dialog is still updated on the UI thread.
		downloadHandler = new DownloadHandler(this, Looper.getMainLooper());
		String[] names = getResources().getStringArray(R.array.pay_type_names);
		// Each type is an index into pay_type_names, so a type at or beyond the array's length
		// throws.
		for (int type : payTypes(this))
			payItems.add(new PayItem(this, names[type], type));
		((ListView) findViewById(R.id.payList)).setAdapter(new PayItemAdapter(this, this));
		findViewById(R.id.payLater).setOnClickListener(new WeShopPayConfirmDialogListener(this));
	}

	/** The pay types that the page was opened with ("PayTypeList", comma separated; blanks skipped). */
	public static ArrayList<Integer> payTypes(Activity activity) {
		ArrayList<Integer> types = new ArrayList<Integer>();
		// The extra must be present, because split is called on it directly. An extra of "1, ,3"
		// gives [1, 3]: the blank part is skipped and the others are trimmed. A part that isn't a
		// number makes parseInt throw NumberFormatException.
		for (String type : activity.getIntent().getStringExtra("PayTypeList").split(","))
			if (type.trim().length() > 0)
				types.add(Integer.parseInt(type.trim()));
		return types;
	}

	/** Back from a pay page that the server gave: asks whether the order is paid. */
	@Override
	protected void onResume() {
		super.onResume();
		if (paying) {
			// The flag is cleared before asking, so later resumes don't ask again. The check is
			// passed 0.
			paying = false;
			showPayCheck(0);
		}
	}

	/** Back from the UMS plug-in (request 0): asks whether the order is paid. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The plug-in's result code goes to the check as which.
		if (requestCode == 0)
			showPayCheck(resultCode);
	}

	private void showPayCheck(int which) {
		new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(R.string.pay_check_message).setPositiveButton(R.string.pay_check, new PayCheckClickListener(this, which))
				.setNegativeButton(R.string.cancel, null).show();
	}

	public void dismissProgressDialog() {
		// This dismisses loadingDialog, the download question, not progressDialog; it is null
		// until setLoadingDialog has run.
		if (loadingDialog != null)
			loadingDialog.dismiss();
	}

	/** Shows the question whether to download the UMS plug-in (made by createDialog). */
	public void showConfirmDialog() {
		// setLoadingDialog must have set the dialog first.
		loadingDialog.show();
	}

	/** The question whether to download the UMS plug-in, with the message; not shown yet. */
	public static Dialog createDialog(WeShopPayActivity activity, Context context, String message) {
		return new AlertDialog.Builder(context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(message).setPositiveButton(R.string.confirm, new DownloadClickListener(activity))
				.setNegativeButton(R.string.cancel, new DismissClickListener(activity)).create();
	}

	/** Whether the UMS plug-in's service is installed. */
	public static boolean isUmsPayInstalled(WeShopPayActivity activity) {
		try {
			// getPackageInfo throws NameNotFoundException when the package isn't installed, which
			// gives the false case. Flags 0 ask for no extra detail.
			activity.getPackageManager().getPackageInfo(UMS_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Where the plug-in is downloaded from: the code's address on the host that the setting
	 * umspay_download_host names, or on the content server where it is empty.
	 */
	public static String downloadUrl(Context context, String address) {
		String host = context.getString(R.string.umspay_download_host);
		// An empty setting falls back to ApiConfig.getServerUrl with an empty path.
		if (host.length() == 0)
			host = ApiConfig.getServerUrl(context, "");
		return host + address.substring(address.indexOf('/', "http://".length()));
	}

	/** Tells the download's progress dialog the state: 0 started, 1 a part came, 2 done. */
	public static void setDownloadState(WeShopPayActivity activity, int state) {
		// The state becomes the message's what code, so DownloadHandler tells the states apart by
		// it.
		activity.downloadHandler.sendEmptyMessage(state);
	}

	/** Tells the download's progress dialog that the download failed, with the error (state -1). */
	public static void setDownloadError(WeShopPayActivity activity, String error) {
		Message message = activity.downloadHandler.obtainMessage(-1);
		// The error goes into the message's data bundle under "error", and the message is handled
		// on the main looper.
		message.getData().putString("error", error);
		message.sendToTarget();
	}

	/** Asks the system to install the downloaded package. */
	public static void installApk(WeShopPayActivity activity, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		// NEW_TASK lets the installer start as its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	public static ProgressDialog getProgressDialog(WeShopPayActivity activity) {
		return activity.progressDialog;
	}

	public static void setProgressDialog(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	public static void setLoadingDialog(WeShopPayActivity activity, Dialog dialog) {
		activity.loadingDialog = dialog;
	}

	public static ServerResponse getResponse(WeShopPayActivity activity) {
		return activity.response;
	}

	public static void setResponse(WeShopPayActivity activity, ServerResponse response) {
		activity.response = response;
	}

	public static Handler getHandler(WeShopPayActivity activity) {
		return activity.handler;
	}

	public static void setPaying(WeShopPayActivity activity, boolean paying) {
		activity.paying = paying;
	}

	public static String getTids(WeShopPayActivity activity) {
		return activity.tids;
	}

	public static long getTid(WeShopPayActivity activity) {
		return activity.tid;
	}

	/** The user that the finish page offers to contact, as the opener gave it. */
	public static long getToUid(WeShopPayActivity activity) {
		// A missing extra gives 0.
		return activity.getIntent().getLongExtra("toUID", 0);
	}

	/** The request code that the opener gave ("RequestCode"; an activity can't read its own). */
	public static int getRequestCode(WeShopPayActivity activity) {
		// A missing "RequestCode" extra gives the default shown.
		return activity.getIntent().getIntExtra("RequestCode", 60234);
	}
}
