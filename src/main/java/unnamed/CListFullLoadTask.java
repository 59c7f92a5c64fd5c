/*
 * Runs on a background thread to fetch one page of a CListFullView's list through
 * ApiClient.loadList, stores the result on the view, and then hands the outcome to the UI thread:
 * failed responses go to CListFullPostTask, exceptions to CListFullErrorTask, and successes to
 * postUpdate.
 */
package unnamed;

import cn.zhui.client666223.view.CListFullView;

public final class CListFullLoadTask implements Runnable {
	public CListFullLoadTask(CListFullView view1) {
		view = view1;
	}

	public final void run() {
		CListFullView.setLoading(view, true);
        
        try
        {
           CListFullView.setResult(view, ApiClient.loadList(CListFullView.getHostContext(view), CListFullView.getActionItem(view), "", CListFullView.getCurrentPage(view),
                  							0, CListFullView.getExtraParam(view)));
           CListFullView.setInitialLoad(view, false);

           if (!CListFullView.getResult(view).response.success)
           {
              CListFullView.getUiHandler(view).post(new CListFullPostTask(this, CListFullView.getResult(view).response, CListFullView.getResult(view).response.message));
           }
           else
              CListFullView.postUpdate(view);
        }
        catch (Exception exception)
        {
           // Clearing the loading flag here lets the scroll listener try the page again; on
           // success, CListFullUpdateTask clears it instead.
           CListFullView.setLoading(view, false);
           CListFullView.getUiHandler(view).post(new CListFullErrorTask(this, exception));
        }
    }

	final CListFullView view;
}
