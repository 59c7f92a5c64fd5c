/*
 * Handles the keyboard's search action on the shop home search field. It marks a search as
 * pending, leaves edit mode, hides the soft keyboard, restarts paging at index 0 and runs
 * searchItems with the typed keywords. It then clears the field and returns it to its narrow,
 * unfocusable state. Any other editor action passes through unhandled.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client666223.view.WeShopShopHomeView;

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
    if (actionId == EditorInfo.IME_ACTION_SEARCH)
    {
      WeShopShopHomeView.setSearchPending(this.view, true);
      WeShopShopHomeView.setEditing(this.view, false);
      ((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.view).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      // Setting the start index to 0 keeps a new search from carrying on from the previous
      // result's paging.
      WeShopShopHomeView.setStartIndex(this.view, 0);
      if (!WeShopShopHomeView.getSearchEdit(this.view).getText().equals(""))
        WeShopShopHomeView.setKeywords(this.view, WeShopShopHomeView.getSearchEdit(this.view).getText().toString());
      else
        WeShopShopHomeView.setKeywords(this.view, "");
      // The keywords reach searchItems through the view's field. They are cleared right after, so
      // a later search without typing sends none.
      this.view.searchItems(WeShopShopHomeView.getCategoryId(this.view), "", WeShopShopHomeView.getKeywords(this.view));
      WeShopShopHomeView.setKeywords(this.view, "");
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(this.view).getLayoutParams();
      // WRAP_CONTENT shrinks the field back after editing.
      layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
      WeShopShopHomeView.getSearchEdit(this.view).setText("");
      WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(layoutParams);
      WeShopShopHomeView.getSearchEdit(this.view).setFocusable(false);
    }
    // Returning false, even for the search action, leaves the action unconsumed, so the editor's
    // default handling still runs.
    return false;
  }
}
