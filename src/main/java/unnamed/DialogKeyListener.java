package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client666223.component.AlertDialogActivity;

public final class DialogKeyListener
    implements android.content.DialogInterface.OnKeyListener
{

    private AlertDialogActivity activity;

    public final boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent)
    {
        // Back dismisses the dialog and finishes the activity. Returning true consumes every
        // key, so the dialog's own key handling never runs.
        if(i == KeyEvent.KEYCODE_BACK)
        {
            dialoginterface.dismiss();
            activity.finish();
        }
        return true;
    }

    public DialogKeyListener(AlertDialogActivity alertdialogactivity)
    {
        activity = alertdialogactivity;
    }
}
