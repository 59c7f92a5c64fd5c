package unnamed;

import cn.zhui.client666223.MyApplication;

/**
 * Each run sets the application flag back to false.
 */
public final class FlagResetTask implements Runnable {
    
    private MyApplication application;

    public FlagResetTask(MyApplication application) {
        this.application = application;
    }
    
    @Override
    public final void run() {
        MyApplication.setExitPending(application, false);
    }
}
