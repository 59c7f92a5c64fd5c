/*
 * Shows the comment box's character count followed by a suffix string and caps the input at 140
 * characters, turning the counter red when text is cut.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.ActionView;

public final class CharCountWatcher implements TextWatcher {
	public CharCountWatcher(ActionView view, CommentInputLayout lh1) {
		actionView = view;
		holder = lh1;
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {
		holder.counter.setText(holder.input.getText().length()
				+ actionView.getResources().getString(R.string.char_count_suffix));

		if (holder.input.getText().length() > 140) {
			// This setText re-enters onTextChanged with 140 characters, which rewrites the counter
			// and resets its color; the RED set afterwards in the outer call is the color that
			// stays.
			holder.input.setText(holder.input.getText().subSequence(0, 140));

			holder.counter.setTextColor(Color.RED);
		} else {
			holder.counter.setTextColor(actionView.getResources()
					.getColor(R.color.counter_text));
		}
	}

	public final void beforeTextChanged(CharSequence charsequence, int i,
			int j, int k) {
	}

	public final void afterTextChanged(Editable editable) {
		if (holder.input.getText().length() > 140) {
			holder.input.getText().subSequence(0, 140);
		}
	}

	private ActionView actionView;
	 private CommentInputLayout holder;
}
