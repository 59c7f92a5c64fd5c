/*
 * Plus-button handler for a MyRange number box. It adds one only while the value is below both
 * 99999 and the range's maximum; with max 10, "9" becomes "10" and "10" stays "10". Text that is
 * not a number is reset to "1", and the caret is moved to the end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.component.MyRange;

/**
 * 
* @ClassName: RangeIncrementListener
* @Description: 数字加法
*
 */
public final class RangeIncrementListener implements View.OnClickListener 
{
	private MyRange range;

	public RangeIncrementListener(MyRange range) {
		this.range = range;
	}

	public final void onClick(View v) {
		try {
			int value = Integer.parseInt(MyRange.getInput(this.range).getText().toString());

			// The 99999 cap keeps the value within five digits.
			if ((value < 99999) && (value < MyRange.getMax(this.range))) {
				value += 1;
				MyRange.getInput(this.range).setText("" + value);
			}

			MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());

			if (MyRange.getIncreaseListener(this.range) != null) {
				MyRange.getIncreaseListener(this.range);
				// 仅校验输入是否为数字
				Integer.parseInt(MyRange.getInput(this.range).getText().toString());
			}
		} catch (NumberFormatException ex) {
			MyRange.getInput(this.range).setText("1");
			MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
		}
	}

}
