/*
 * Handles a button press in the dialog shown by AlertDialogActivity. When the activity carries a
 * UI control code, that code decides between setting a result and finishing, or bringing the main
 * activity back to the front. Without a code, the activity's action item, if there is one, is
 * passed to ActivityLauncher.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client666223.component.AlertDialogActivity;
import cn.zhui.client666223.main;

public final class AlertDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    private AlertDialogActivity activity;

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if(AlertDialogActivity.hasUiControl(activity))
        {
            // Codes 1, 2 and 6 are set as the activity result before it finishes. Codes 3 to 5 and
            // unknown codes finish with no result set.
            switch(AlertDialogActivity.getUiControl(activity))
            {
            case 3:
            case 4:
            case 5:
            default:
                break;

            case 1:
                activity.setResult(1);
                break;

            case 2:
                activity.setResult(2);
                break;

            case 6:
                activity.setResult(6);
                break;

            case 7:
                // CLEAR_TOP with SINGLE_TOP reuses an existing main instance and removes every
                // activity above it, including this one when main lies below it; main then
                // receives this intent. The return skips finish().
                Intent intent = new Intent(activity, main.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                return;

            case 8:
                intent = new Intent(activity, main.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Same as code 7, plus a RELOAD extra for main to read.
                intent.putExtra("RELOAD", true);
                activity.startActivity(intent);
                return;
            }
            activity.finish();
        } else
        if(AlertDialogActivity.getActionItem(activity) != null)
            ActivityLauncher.launch(activity, AlertDialogActivity.getActionItem(activity), null);
    }

    public AlertDialogClickListener(AlertDialogActivity alertdialogactivity)
    {
        activity = alertdialogactivity;
    }
}
