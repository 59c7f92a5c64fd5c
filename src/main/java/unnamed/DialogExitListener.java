/*
 * Click handler for a dialog held by ResultDialogHolder. When the dialog's options ask to finish
 * on click, the UI control of the request's action item decides how the requesting activity is
 * left. With finishOnClick off, or with any other code, the click does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client666223.main;

final class DialogExitListener implements android.content.DialogInterface.OnClickListener
{
    private ResultDialogHolder host;

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if(host.parent.options.finishOnClick)
            switch(host.request.actionItem.uiControl)
            {
            // Code 6 reports result 2 to the caller. Code 1 finishes with no result set.
            case 6:
                host.request.activity.setResult(2);
                host.request.activity.finish();
                return;

            case 1:
                host.request.activity.finish();
                return;

            case 7:
                Intent intent = new Intent(host.request.activity, main.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                host.request.activity.startActivity(intent);
                return;

            case 8:
                // Unlike code 7 there is no SINGLE_TOP, so with a standard launch mode an existing
                // main instance is recreated rather than reused.
                intent = new Intent(host.request.activity, main.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("RELOAD", true);
                host.request.activity.startActivity(intent);
                return;
            }
    }

    DialogExitListener(ResultDialogHolder resultdialogholder)
    {
        host = resultdialogholder;
    }
}
