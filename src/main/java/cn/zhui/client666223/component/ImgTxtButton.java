/*
 * Lays out an icon over a text label as one focusable, clickable, centred vertical view. It is
 * built either from constructor arguments or from a layout's src and text attributes. Both
 * constructors then attach the same focus and touch listeners, each given this button. The label
 * carries the tag "mText".
 */
package cn.zhui.client666223.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client666223.R;
import unnamed.ImgTxtButtonFocusListener;
import unnamed.ImgTxtButtonTouchListener;

/**
 * A button of an icon above a text (android:src, android:text); the text takes the pressed
 * colour while the button is touched or focused.
 */
public class ImgTxtButton extends LinearLayout {
	/**
	 * The namespace in which the layout's src and text attributes are looked up.
	 */
	private static final String ANDROID = "http://schemas.android.com/apk/res/android";

	/** A button made in code. */
	public ImgTxtButton(Context context, int icon, String text) {
		super(context);
		build(icon, text);
		setOnFocusChangeListener(new ImgTxtButtonFocusListener(this));
		setOnTouchListener(new ImgTxtButtonTouchListener(this));
	}

	/** A button of a layout. */
	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A text attribute that names a string resource gives its id here. Literal text gives 0,
		// and is then read as a raw attribute value instead.
		int text = attrs.getAttributeResourceValue(ANDROID, "text", 0);
		// A missing src attribute gives icon id 0.
		build(attrs.getAttributeResourceValue(ANDROID, "src", 0),
				text != 0 ? context.getString(text) : attrs.getAttributeValue(ANDROID, "text"));
		setOnFocusChangeListener(new ImgTxtButtonFocusListener(this));
		setOnTouchListener(new ImgTxtButtonTouchListener(this));
	}

	private void build(int icon, String text) {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setFocusable(true);
		setClickable(true);
		ImageView image = new ImageView(getContext());
		image.setImageResource(icon);
		addView(image);
		TextView label = new TextView(getContext());
		label.setTag("mText");
		label.setText(text);
		// The label starts in the normal button text colour.
		label.setTextColor(getResources().getColor(R.color.button_text));
		addView(label);
	}
}
