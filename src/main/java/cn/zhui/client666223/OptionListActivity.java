package cn.zhui.client666223;

import android.app.Activity;

/** The list of the app's options, opened from the home screen's last cell. */
public class OptionListActivity extends Activity {
}
