/*
 * Confirm button of the exit dialog raised through an HtmlDragTouchListener. It reaches the
 * activity through three owner links, then finishes the app in the order noted below.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client666223.MyApplication;

final class DragExitDialogClickListener implements DialogInterface.OnClickListener {
    
    private HtmlDragTouchListener owner;
    
    DragExitDialogClickListener(HtmlDragTouchListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // Sets the result, then cleans up, then System.exit ends the whole process rather than
        // just this activity.
        owner.owner.owner.activity.setResult(Activity.RESULT_OK);//确定按钮事件
        MyApplication.instance.cleanup();
        System.exit(0);
    }
}
