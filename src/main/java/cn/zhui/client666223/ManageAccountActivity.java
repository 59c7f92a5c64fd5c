package cn.zhui.client666223;

import android.app.Activity;

/** The bare minimum for the action forms' files to compile; its own area writes it. */
public class ManageAccountActivity extends Activity {
}
