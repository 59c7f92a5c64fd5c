/*
 * A sign-in screen by phone number and code, built from the weshop_login layout with a field for
 * the number, a field for the code, a send-code button, a login button and two links. Every click
 * goes to a listener from another package that gets only this view. Those listeners reach the
 * view's state through the static accessors below, so the view itself holds no login logic. The
 * shared state is the activity, a Handler, the input method manager and the three input widgets.
 */
package cn.zhui.client666223.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import unnamed.LoginEmptyDialogClickListener;
import unnamed.FirstLinkClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.SecondLinkClickListener;
import unnamed.SendCodeClickListener;

/**
 * The shop's login by phone: a code is sent to the number, and the number with the code logs in.
 * Below, the two links of the app's terms.
 */
public class WeShopLoginView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * A no-argument Handler binds to the Looper of the thread that builds the view, so tasks
	 * posted to it run on that thread.
	 */
	private Handler uiHandler = new Handler();
	private InputMethodManager inputMethodManager;
	private EditText phoneInput;
	private EditText codeInput;
	private Button sendCodeButton;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// The layout must be inflated into this view before the findViewById lookups below, or
		// they would return null.
		inflate(activity, R.layout.weshop_login, this);
		// Kept only for the listeners, which read it through getInputMethodManager.
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		phoneInput = (EditText) findViewById(R.id.loginPhone);
		codeInput = (EditText) findViewById(R.id.loginCode);
		sendCodeButton = (Button) findViewById(R.id.loginSendCode);
		// The send-code listener gets this view rather than the button, so it can reach both
		// inputs and the button through the accessors.
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.loginButton).setOnClickListener(new PhoneLoginClickListener(this));
		findViewById(R.id.loginFirstLink).setOnClickListener(new FirstLinkClickListener(this));
		findViewById(R.id.loginSecondLink).setOnClickListener(new SecondLinkClickListener(this));
	}

	/**
	 * Shows an alert with the app's icon and title. Its OK button hands control to
	 * LoginEmptyDialogClickListener with the same view.
	 */
	public static void showMessage(WeShopLoginView view, Context context, String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(message).setPositiveButton(android.R.string.ok, new LoginEmptyDialogClickListener(view)).show();
	}

	/**
	 * Static accessors like this one are how the listeners, which hold only the view, read its
	 * private fields.
	 */
	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopLoginView view) {
		return view.uiHandler;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		return view.inputMethodManager;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static Button getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}
}
