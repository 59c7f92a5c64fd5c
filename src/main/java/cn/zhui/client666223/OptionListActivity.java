/*
 * Builds a fixed option list and sets it on the public listView field, which this class never
 * assigns. loadOptions needs that field set first. onCreate reads the two extras and installs
 * OptionListLayout as the whole page. Each OptionItem pairs a label with its own number, which the
 * adapter receives.
 */
package cn.zhui.client666223;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The list of the app's options, opened from the home screen's last cell: settings, accounts
 * (unless "HideAccount"), the update check and logout.
 */
public class OptionListActivity extends Activity {
	public ListView listView;
	public Handler handler;
	public boolean isFromUserInfo;
	/** Set where the account entry is hidden, so that the later entries keep their icons. */
	public boolean shiftMenuIcons;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		shiftMenuIcons = getIntent().getBooleanExtra("HideAccount", false);
		progressDialog = LoadingDialog.create(this);
		setContentView(new OptionListLayout(this, this));
	}

	public static ProgressDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}

	public static void loadOptions(OptionListActivity activity) {
		ArrayList items = new ArrayList();
		items.add(new OptionItem(activity, activity.getString(R.string.word_setting), 2));
		// With "HideAccount" set, the account item is left out. The other items keep their
		// numbers, so settings, update and logout carry the same numbers whatever the flag.
		if (!activity.shiftMenuIcons)
			items.add(new OptionItem(activity, activity.getString(R.string.option_account), 5));
		items.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 7));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}
}
