/*
 * Runs on the UI thread after a load whose response reported failure: it passes the response to
 * the view's onLoadFailed, then shows the response message in a one-row list.
 */
package unnamed;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class CListFullPostTask implements Runnable {

	CListFullPostTask(CListFullLoadTask loadtask,
			ActionResponse actionresponse, String s) {
		task = loadtask;
		result = actionresponse;
		text = s;
	}

	/**
	 * Shows the server message as a single-row list, replacing whatever adapter the list had.
	 */
	public final void run() {
        task.view.onLoadFailed(result);

        ArrayList arraylist = new ArrayList();
        // Each row is a map, and the adapter's from/to arrays bind its "text" key to
        // R.id.textRowText.
        HashMap hashmap = new HashMap();
        hashmap.put("text", text);
        arraylist.add(hashmap);

        TextListAdapter adapter = new TextListAdapter(CListFullView.getHostContext(task.view), arraylist, R.layout.text_row, new String[] {
                "text"
             }, new int[] {
             R.id.textRowText
          });
        
        CListFullView.getListView(task.view).setAdapter(adapter);
    }

	private CListFullLoadTask task;
	private ActionResponse result;
	private String text;
}
