/*
 * Chrome client for the HTML mode page that turns the page's file-upload requests into a system
 * content chooser and shows page alerts as native dialogs. Each chooser variant stores the
 * WebView's callback in the HTML mode activity, reached through owner.owner, before it launches
 * the chooser with request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client666223.HtmlModeActivity;
import cn.zhui.client666223.MyWebChromeClient;
import cn.zhui.client666223.R;

final class FileChooserChromeClient extends MyWebChromeClient {
    
    private HtmlModeSetupTask owner;

    FileChooserChromeClient(HtmlModeSetupTask owner, WebChromeClient webChromeClient) {
        super(webChromeClient);
        this.owner = owner;
    }
    
    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        HtmlModeActivity.setUploadCallback(owner.owner.activity, uploadMsg);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        owner.owner.activity.startActivityForResult(Intent.createChooser(intent, owner.owner.activity.getString(R.string.title_tip_file)), 1);
    }
    
    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        HtmlModeActivity.setUploadCallback(owner.owner.activity, uploadMsg);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        owner.owner.activity.startActivityForResult(Intent.createChooser(intent, owner.owner.activity.getString(R.string.title_tip_file)), 1);
    }
    
    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {
        if (HtmlModeActivity.getUploadCallback(owner.owner.activity) == null) {
            HtmlModeActivity.setUploadCallback(owner.owner.activity, uploadMsg);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            owner.owner.activity.startActivityForResult(Intent.createChooser(intent, owner.owner.activity.getString(R.string.title_tip_all)), 1);
        }
    }
    
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder
	    (owner.owner.activity).setTitle(R.string.app_internal_name).setMessage(message).setNegativeButton(R.string.megButton, new CloseDialogClickListener(this)); // 確定提示框的按鈕
	    localBuilder.setCancelable(false);
	    localBuilder.create();
	    localBuilder.show();
	    result.cancel();
	    return true;
    }
}
