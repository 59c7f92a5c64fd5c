package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client666223.view.WeShopShopHomeView;

/**
 * Handles the keyboard search action. It runs a new search and returns the field to an empty,
 * unfocusable, wrap-content state.
 */
public final class SearchActionListener
  implements TextView.OnEditorActionListener
{
  private WeShopShopHomeView view;

  public SearchActionListener(WeShopShopHomeView view)
  {
    this.view = view;
  }

  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    // 3 is the IME search action
    if (actionId == 3)
    {
      WeShopShopHomeView.setSearchPending(this.view, true);
      WeShopShopHomeView.setEditing(this.view, false);
      ((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.view).getCurrentFocus().getWindowToken(), 2);
      // Reset to 0 so a new keyword search does not continue from an earlier offset.
      WeShopShopHomeView.setStartIndex(this.view, 0);
      if (!WeShopShopHomeView.getSearchEdit(this.view).getText().equals(""))
        WeShopShopHomeView.setKeywords(this.view, WeShopShopHomeView.getSearchEdit(this.view).getText().toString());
      else
        WeShopShopHomeView.setKeywords(this.view, "");
      this.view.searchItems(WeShopShopHomeView.getCategoryId(this.view), "", WeShopShopHomeView.getKeywords(this.view));
      // Cleared right after the request is started, so later loads do not reuse these keywords.
      WeShopShopHomeView.setKeywords(this.view, "");
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(this.view).getLayoutParams();
      // -2 is WRAP_CONTENT, which shrinks the field back after editing.
      layoutParams.width = -2;
      WeShopShopHomeView.getSearchEdit(this.view).setText("");
      WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(layoutParams);
      WeShopShopHomeView.getSearchEdit(this.view).setFocusable(false);
    }
    // Returning false lets the default editor-action handling still run.
    return false;
  }
}
