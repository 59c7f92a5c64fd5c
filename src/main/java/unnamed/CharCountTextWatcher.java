/*
 * Updates the evaluation page's remaining-characters label after every edit of the comment text,
 * counting down from 140.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopEvaluationView;

/**
 * 字符计数
 */
public class CharCountTextWatcher implements TextWatcher {
    private WeShopEvaluationView view;

    public CharCountTextWatcher(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The count goes negative once the text passes 140 characters, so 150 characters gives
        // -10, and nothing here limits the input.
        int charCount = 140-s.length();
        // Each "#" in the format string is replaced with the count, so 20 typed characters show
        // 120.
        WeShopEvaluationView.getCharCountText(view).setText(WeShopEvaluationView.getActivity(view).getString(R.string.evaluation_char_count).replace("#",String.valueOf(charCount)));
    }
}
