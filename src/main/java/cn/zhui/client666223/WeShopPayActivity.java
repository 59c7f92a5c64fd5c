package cn.zhui.client666223;

import android.app.Activity;

/**
 * The pay page. Only its name stands here so far, for DismissClickListener to compile; the shop's
 * pay part writes the page.
 */
public class WeShopPayActivity extends Activity {
}
