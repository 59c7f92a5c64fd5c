/*
 * A Runnable that sets the application's exit-pending flag back to false through
 * MyApplication.setExitPending each time it runs.
 */
package unnamed;

import cn.zhui.client666223.MyApplication;

/**
 * Each run clears the application's pending exit.
 */
public final class ExitPendingResetTask implements Runnable {
    
    private MyApplication application;

    public ExitPendingResetTask(MyApplication application) {
        this.application = application;
    }
    
    @Override
    public final void run() {
        MyApplication.setExitPending(application, false);
    }
}
