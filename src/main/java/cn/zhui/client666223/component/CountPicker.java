/*
 * Builds a row of a minus button, the count's text and a plus button. The count starts at 1, and
 * after every click the text is set to match it.
 */
package cn.zhui.client666223.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A count of at least one, with a button to lower it and one to raise it. */
public class CountPicker extends LinearLayout implements View.OnClickListener {
	private int count = 1;
	private TextView countText;
	private Button less;

	public CountPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		less = new Button(context);
		less.setText("-");
		less.setOnClickListener(this);
		addView(less);
		countText = new TextView(context);
		countText.setPadding(20, 0, 20, 0);
		addView(countText);
		Button more = new Button(context);
		more.setText("+");
		more.setOnClickListener(this);
		addView(more);
		show();
	}

	public int getCount() {
		return count;
	}

	public void onClick(View button) {
		// Only the minus button is kept in a field, so any other clicked view counts as plus.
		count += button == less ? -1 : 1;
		// The floor is kept here: from 1, a minus click gives 0, which is reset to 1. There is no
		// upper limit.
		if (count < 1)
			count = 1;
		show();
	}

	private void show() {
		countText.setText(String.valueOf(count));
	}
}
