/*
 * Positive button of the notice dialog. It saves the notice id and check date through the
 * activity's preferences, then opens the URL with a VIEW intent when one was given. With an empty
 * URL only the two preference values are written.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client666223.main;

final class UpdateDialogClickListener
  implements DialogInterface.OnClickListener
{
  private UpdateDialogRunnable owner;

  UpdateDialogClickListener(UpdateDialogRunnable paramUpdateDialogRunnable)
  {
    this.owner = paramUpdateDialogRunnable;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    main.getPrefs(this.owner.activity).putString("NotifyLastID", this.owner.lastId);
    main.getPrefs(this.owner.activity).putString("NotifyLastCheckDate", this.owner.checkDate);
    if (!this.owner.url.equals(""))
    {
      // The URL is parsed as given, so a relative or malformed value reaches the intent unchanged.
      Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(this.owner.url));
      this.owner.activity.startActivity(localIntent);
    }
  }
}
