/*
 * Extends MyWebChromeClient for an InnerWebView, passing the wrapped client to the superclass. The
 * three file chooser forms store the page's upload callback on the view and start a system chooser
 * for openable content from the view's context with request code 1. They differ in the file type
 * offered and in whether an earlier callback blocks a new one. JavaScript alerts become native
 * dialogs on the current activity.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client666223.MyApplication;
import cn.zhui.client666223.MyWebChromeClient;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.InnerWebView;

/**
 * Routes page file-upload requests to a system chooser and shows JavaScript alerts as native
 * dialogs. Other calls go to the wrapped client.
 */
public final class InnerWebChromeClient extends MyWebChromeClient {
    /**
     * The view supplies both the context that starts the chooser and the mUploadMessage slot that
     * the chooser forms write to.
     */
    private InnerWebView view;

    public InnerWebChromeClient(InnerWebView paramInnerWebView,
                                    WebChromeClient paramWebChromeClient) {
        super(paramWebChromeClient);
        this.view = paramInnerWebView;
    }

    /**
     * Three-argument form. The accept-type and capture arguments are ignored, and only images are
     * offered.
     */
    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback<Uri> paramValueCallback,
                                      String paramString1, String paramString2) {
        // Kept on the view so the result for request code 1 can be handed back to the page.
        this.view.mUploadMessage = paramValueCallback;
        // GET_CONTENT with the OPENABLE category asks only for content that can be opened as a
        // stream.
        Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
        localIntent.addCategory("android.intent.category.OPENABLE");
        localIntent.setType("image/*");
        this.view.context.startActivityForResult(Intent.createChooser(
                localIntent, this.view.context.getString(R.string.title_tip_file)), 1);
    }

    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback<Uri> paramValueCallback,
                                      String paramString) {
        // Two-argument form: like the three-argument one, it offers only images and overwrites any
        // callback already stored, unlike the one-argument form.
        this.view.mUploadMessage = paramValueCallback;
        Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
        localIntent.addCategory("android.intent.category.OPENABLE");
        localIntent.setType("image/*");
        this.view.context.startActivityForResult(Intent.createChooser(
                localIntent, this.view.context.getString(R.string.title_tip_file)), 1);
    }

    /**
     * One-argument form offers any file type. It does nothing while an earlier upload callback is
     * still stored.
     */
    @Override
    public final void openFileChooser(ValueCallback<Uri> paramValueCallback) {
        if (this.view.mUploadMessage == null) {
            this.view.mUploadMessage = paramValueCallback;
            Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
            localIntent.addCategory("android.intent.category.OPENABLE");
            localIntent.setType("*/*");
            this.view.context.startActivityForResult(Intent.createChooser(
                    localIntent, this.view.context.getString(R.string.title_tip_all)), 1);
        }
    }

    @Override
    public final boolean onJsAlert(WebView paramWebView, String paramString1,
                                   String paramString2, JsResult paramJsResult) {
        // Built on the current activity rather than the web view's context.
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(
                MyApplication.currentActivity).setTitle(R.string.alert_title)
                .setMessage(paramString2)
                .setNegativeButton(R.string.ok,
                        new CloseDialogClickListener(this));
        // Being cancelable lets Back close the dialog as well as its button.
        localBuilder.setCancelable(true);
        localBuilder.create();
        localBuilder.show();
        // The result is cancelled at once, so the page script does not wait for the dialog.
        paramJsResult.cancel();
        // True tells the web view the alert was handled, so it shows no dialog of its own.
        return true;
    }
}
