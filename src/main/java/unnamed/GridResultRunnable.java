/*
 * Calls the grid view's showResponseDialog with the failed response and the activity that
 * CListGridView returns for that view.
 */
package unnamed;

import cn.zhui.client666223.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs on the UI handler after a load whose response reports failure; text holds that response's
 * message.
 */
final class GridResultRunnable implements Runnable {
    private GridLoadTask outer;
    private ActionResponse item;
    private String text;

    GridResultRunnable(GridLoadTask outer, ActionResponse item, String text) {
        this.outer = outer;
        this.item = item;
        this.text = text;
    }

    @Override
    public final void run() {
        this.outer.view.showResponseDialog(CListGridView.getActivity(this.outer.view), this.item);
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = new HashMap();
        hashMap.put("text", this.text);
        arrayList.add(hashMap);
    }
}
