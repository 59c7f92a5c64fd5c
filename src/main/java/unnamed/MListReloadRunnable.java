package unnamed;

import cn.zhui.client666223.view.MListView;

/**
 * Same as the refresh runnable: starts a new list load.
 */
public final class MListReloadRunnable implements Runnable {
    private MListView listView;

    public MListReloadRunnable(MListView paramMList) {
        this.listView = paramMList;
    }

    @Override
    public final void run() {
        MListView.startLoad(this.listView);
    }
}
