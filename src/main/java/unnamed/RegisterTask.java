/*
 * Registers an account automatically in the background. It requests the passport registration page
 * with the about_title string as device name plus the common parameters, and wraps the reply in a
 * RegisterResult. On success the UI step stores the login string globally and, with username and
 * password, in the login preferences. It then marks the app registered, reloads the main content
 * and counts down the shared latch, and it may show a dialog with the new credentials. A failed
 * reply posts a retry runnable.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client666223.R;
import cn.zhui.client666223.main;

public final class RegisterTask extends AsyncTask {
    Context context;
    RegisterResult result;
    private String title;
    /**
     * Starts false, so any exception in the background step leaves it false.
     */
    private boolean success = false;

    public RegisterTask(Context context) {
        this.context = context;
    }

    protected final Object doInBackground(Object[] params) {
        try {
            Context context = this.context;
            String url = ApiConfig.getServerUrl(context, "") + "/passport/UserRegAuto." + ApiConfig.pageExtension + "?DevName=" + context.getString(R.string.about_title) + ApiConfig.getCommonParams(context);
            this.result = new RegisterResult(HttpClient.request(context, url, 0, false, true));
            this.success = this.result.response.success;
            this.title = this.result.response.message;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The returned Boolean reaches onPostExecute, which reads the field instead.
        return Boolean.valueOf(this.success);
    }

    protected final void onPostExecute(Object obj) {
        if (this.success) {
            ApiConfig.loginStr = this.result.loginStr;
            String password = this.result.password;
            // The credential dialog is shown only when the login_title string resource is empty.
            if (this.context.getString(R.string.login_title).equals("")) {
                new AlertDialog.Builder(this.context).setIcon(R.drawable.notification_icon).setTitle(this.title).setMessage(this.context.getString(R.string.whatsnew_text) + "：\n\n" + this.context.getString(R.string.login_user) + "：" + this.result.username + this.context.getString(R.string.login_pass) + "：" + password + "\n\n" + this.context.getString(R.string.notify_repasswarn)).show();
            }
            SharedPreferences.Editor editor = this.context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
            editor.putString("loginstr", this.result.loginStr);
            editor.putString("username", this.result.username);
            editor.putString("password", password);
            // commit writes the preferences synchronously on the UI thread before returning.
            editor.commit();
            main.registered = true;
            ApiClient.logInfo("reg success");
            main.reloadContent(this.context);
            main.getLatch().countDown();
            ApiClient.logDebug("ZhuiDebug", "latch.countDown()");
        } else if (this.result != null) {
            main.getHandler().post(new RegisterRetryRunnable(this));
        }
        super.onPostExecute(obj);
    }
}
