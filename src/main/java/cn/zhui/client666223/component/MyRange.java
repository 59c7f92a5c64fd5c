/*
 * Lays out a minus button, a number field that starts at "1", and a plus button. The three
 * listeners each receive this range and reach its field, maximum and callbacks through the static
 * getters. getValue turns the field's text back into a number.
 */
package cn.zhui.client666223.component;

import android.content.Context;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.RangeDecrementListener;
import unnamed.RangeIncrementListener;
import unnamed.RangeTextWatcher;

/** A number from 1 up to a maximum: typed, or stepped with its - and + buttons. */
public class MyRange extends LinearLayout {

	/** Told of each number that the field comes to hold. */
	public interface OnValueChangedListener {
		void onValueChanged(int value);
	}

	private EditText input;
	/**
	 * The upper bound, fixed at construction. Nothing in this class compares against it.
	 */
	private int max;
	private OnValueChangedListener changeListener;
	private OnValueChangedListener increaseListener;
	private OnValueChangedListener decreaseListener;

	public MyRange(Context context, int max) {
		super(context);
		this.max = max;
		Button minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(new RangeDecrementListener(this));
		input = new EditText(context);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setText("1");
		input.addTextChangedListener(new RangeTextWatcher(this));
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(new RangeIncrementListener(this));
		addView(minus);
		// A width of 0 with weight 1 gives the field all the width the two buttons leave.
		addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(plus);
	}

	public static EditText getInput(MyRange range) {
		return range.input;
	}

	public static int getMax(MyRange range) {
		return range.max;
	}

	public static OnValueChangedListener getChangeListener(MyRange range) {
		return range.changeListener;
	}

	public static OnValueChangedListener getIncreaseListener(MyRange range) {
		return range.increaseListener;
	}

	public static OnValueChangedListener getDecreaseListener(MyRange range) {
		return range.decreaseListener;
	}

	/** The number that the field holds; 1 while it is empty. */
	public int getValue() {
		// "12" gives 12 and empty text gives 1. Text that is not digits, or that is past int
		// range, makes parseInt throw NumberFormatException.
		return input.getText().length() == 0 ? 1 : Integer.parseInt(input.getText().toString());
	}
}
