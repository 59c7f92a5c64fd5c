/*
 * Minus-button handler for a MyRange number box. It lowers the value by one but not below 1, so
 * "5" becomes "4" and "1" stays "1". Empty or non-numeric text is reset to "1", with the caret
 * placed at the end.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client666223.component.MyRange;

/**
 * 
* @ClassName: RangeDecrementListener
* @Description: 减法
*
 */
public final class RangeDecrementListener implements View.OnClickListener {
	private MyRange range;
	
	public RangeDecrementListener(MyRange range) {
		this.range = range;
	}

	public final void onClick(View v) {
		try {
			int value = Integer.parseInt(MyRange.getInput(this.range).getText().toString());

			if (value > 1) {
				EditText text = MyRange.getInput(this.range);
				value -= 1;

				text.setText("" + value);
				// Moves the caret to the end after the text is replaced.
				MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
			}

			if (MyRange.getDecreaseListener(this.range) != null) {
				MyRange.getDecreaseListener(this.range);
				// 仅校验输入是否为数字
				Integer.parseInt(MyRange.getInput(this.range).getText().toString());
			}
		} catch (NumberFormatException ex) {
			// Reached when the text cannot be parsed, for example when it is empty.
			MyRange.getInput(this.range).setText("1");
			MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
		}
	}

}
