/*
 * Shows an action response to the user. When the response carries actions, the first one opens
 * AlertDialogActivity for a result; otherwise the given message appears as a short toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client666223.MyApplication;
import cn.zhui.client666223.component.AlertDialogActivity;

import java.io.Serializable;

final class DialogRunnable
    implements Runnable
{
    private Activity activity;
    private String message;
    private ActionResponse result;

    public final void run()
    {
        // A null response, a null action list and an empty list all fall back to the toast.
        if(result != null && result.actions != null && result.actions.size() > 0)
        {
            Intent intent = new Intent(activity, AlertDialogActivity.class);
            intent.putExtra("ReturnCode", result.returnCode);
            intent.putExtra("Status", result.status);
            intent.putExtra("UIControl", ((ActionItem)result.actions.get(0)).uiControl);
            // Only the first action is sent, and the cast requires ActionItem to be Serializable.
            // Request code 60234 lets the caller match the reply in onActivityResult.
            intent.putExtra("ActionItem", (Serializable)result.actions.get(0));
            activity.startActivityForResult(intent, 60234);
        } else
        {
            Toast.makeText(MyApplication.appContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    DialogRunnable(ActionResponse actionresponse, Activity activity1, String s)
    {
        result = actionresponse;
        activity = activity1;
        message = s;
    }
}
