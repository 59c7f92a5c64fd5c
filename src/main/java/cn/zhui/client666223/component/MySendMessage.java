/*
 * Inflates the message bar layout into itself and keeps the bar's text field and the system input
 * method manager. It gives the send button a click listener built with this bar, and that listener
 * can reach the send listener, field and manager through the static getters. getMessage and
 * setMessage read and replace the field's whole text.
 */
package cn.zhui.client666223.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client666223.R;
import unnamed.SendListener;
import unnamed.SendMessageClickListener;

/** The bar that writes a message: its text box, and a send button that tells the listener. */
public class MySendMessage extends LinearLayout {
	/**
	 * Null until setListener is called.
	 */
	private SendListener listener;
	private final EditText inputView;
	private final InputMethodManager inputMethodManager;

	public MySendMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with this as root attaches the layout's views here, so the findViewById calls
		// below can find them.
		LayoutInflater.from(context).inflate(R.layout.message_send_bar, this);
		this.inputView = (EditText) findViewById(R.id.message_input);
		findViewById(R.id.message_send).setOnClickListener(new SendMessageClickListener(this));
		this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public void setListener(SendListener listener) {
		this.listener = listener;
	}

	public String getMessage() {
		return this.inputView.getText().toString();
	}

	public void setMessage(String message) {
		this.inputView.setText(message);
	}

	public static SendListener getListener(MySendMessage sender) {
		return sender.listener;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage sender) {
		return sender.inputMethodManager;
	}

	public static EditText getInputView(MySendMessage sender) {
		return sender.inputView;
	}
}
