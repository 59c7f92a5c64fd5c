package cn.zhui.client666223;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/** The list of the app's options, opened from the home screen's last cell. */
public class OptionListActivity extends Activity {
	public ListView listView;
	public Handler handler = new Handler();
	/** Set when the account entry is hidden: the entries below it keep their icons. */
	public boolean shiftMenuIcons;
	public boolean isFromUserInfo;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.option_title);
		shiftMenuIcons = getIntent().getBooleanExtra("HideAccount", false);
		isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		setContentView(new OptionListLayout(this, this));
	}

	/** The entries: settings, account (unless hidden), update check, logout. */
	public static void loadOptions(OptionListActivity activity) {
		ArrayList items = new ArrayList();
		items.add(new OptionItem(activity, activity.getString(R.string.option_settings), 2));
		if (!activity.shiftMenuIcons)
			items.add(new OptionItem(activity, activity.getString(R.string.option_account), 5));
		items.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 7));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	public static ProgressDialog getProgressDialog(OptionListActivity activity) {
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setMessage(activity.getString(R.string.loading));
		}
		return activity.progressDialog;
	}
}
