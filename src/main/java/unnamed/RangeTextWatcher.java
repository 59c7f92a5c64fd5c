package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client666223.component.MyRange;

/**
 * 
* @ClassName: RangeTextWatcher
* @Description: 文本输入框
*
 */
public final class RangeTextWatcher implements TextWatcher
{
	private MyRange range;

	public RangeTextWatcher(MyRange range) {
		this.range = range;
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Caps input at five characters, the same width as the 99999 ceiling of the increment
		// button.
		if (s.length() > 5) {
			MyRange.getInput(this.range).setText(s.subSequence(0, 5));
		}

		// Values above the maximum are replaced by the maximum; empty text is skipped so it is
		// never parsed. The field's text is read, as cut above, not the text before the cut.
		if ((s.length() != 0)
				&& (Integer.parseInt(MyRange.getInput(this.range).getText().toString()) > MyRange.getMax(this.range))) {
			MyRange.getInput(this.range).setText("" + MyRange.getMax(this.range));
		}
		
		MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
	}

	public final void afterTextChanged(Editable s) {
		// Empty or non-numeric text fires no change callback.
		try {
			if (MyRange.getChangeListener(this.range) != null)
				MyRange.getChangeListener(this.range).onValueChanged(Integer.parseInt(MyRange.getInput(this.range).getText().toString()));
		} catch (NumberFormatException ex) {
		}
	}
}
