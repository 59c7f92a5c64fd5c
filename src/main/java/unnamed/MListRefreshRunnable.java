/*
 * Runnable that restarts loading for a list view through MListView.startLoad when it runs.
 */
package unnamed;

import cn.zhui.client666223.view.MListView;

public final class MListRefreshRunnable implements Runnable {
    private MListView listView;

    public MListRefreshRunnable(MListView paramMList) {
        this.listView = paramMList;
    }

    @Override
    public final void run() {
        MListView.startLoad(this.listView);
    }
}
