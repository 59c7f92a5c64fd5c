/*
 * Click handler for the execute row that starts an asynchronous execute-action task with the
 * viewer activity and the source id read from it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.ImageViewerActivity;

final class ExecuteClickListener implements View.OnClickListener {
    
    private ActionListAdapter adapter;
    
    ExecuteClickListener(ActionListAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(View v) {
        new ExecuteActionTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity)).execute();
    }
}
