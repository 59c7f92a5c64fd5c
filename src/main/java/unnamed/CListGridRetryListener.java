/*
 * LoadCallback that handles onLoad by reloading the CListGridImgTxtView through its static reload
 * helper.
 */
package unnamed;

import cn.zhui.client666223.view.CListGridImgTxtView;

public final class CListGridRetryListener
implements LoadCallback
{

 public CListGridRetryListener(CListGridImgTxtView view)
 {
   this.view = view;
 }

 @Override
 public final void onLoad()
 {
   CListGridImgTxtView.reload(view);
 }

 private CListGridImgTxtView view;
}
