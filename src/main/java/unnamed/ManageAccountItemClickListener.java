/*
 * Maps a tap on the manage-account list to a screen: row 0 opens ChangeUsernameActivity, 1
 * ChangePasswordActivity, 2 LoginActivity and 3 UserInfoActivity. This matches the order of the
 * labels that ManageAccountLayout puts in the adapter, and each screen is opened from that
 * layout's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client666223.ChangePasswordActivity;
import cn.zhui.client666223.ChangeUsernameActivity;
import cn.zhui.client666223.LoginActivity;
import cn.zhui.client666223.ManageAccountActivity;
import cn.zhui.client666223.UserInfoActivity;

/**
 * 
 * The click listener of item in manage account list.
 *
 */
final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
	
	/**
	 * The constructor.
	 * @param au The owner.
	 * @param main The owner activity.
	 */
	ManageAccountItemClickListener(ManageAccountLayout au, ManageAccountActivity main)
	{
		super();
		owner = au;
	}
	
	/**
	 * The handler of item click.
	 * 
	 * @param parent The adapter view contain the item list.
	 * @param v The view of current item.
	 * @param itemIndex The index number of the item.
	 */
	public final void onItemClick(AdapterView parent, View v, int itemIndex,
			long id) {
		Intent localIntent = new Intent();
		// The cases follow the array order in ManageAccountLayout, so reordering that array means
		// changing these cases too. The list only ever has those four rows.
		switch (itemIndex)
		{
			case 0:
				localIntent.setClass(owner.activity, ChangeUsernameActivity.class);
				break;
			case 1:
				localIntent.setClass(owner.activity, ChangePasswordActivity.class);
				break;
			case 2:
				localIntent.setClass(owner.activity, LoginActivity.class);
				break;
			case 3:
				localIntent.setClass(owner.activity, UserInfoActivity.class);
				break;
		}
		// Every screen opened from here gets the extra "isExtends" set to true.
		localIntent.putExtra("isExtends", true);
		owner.activity.startActivity(localIntent);
	}
	
	/**
	 * The owner.
	 */
	private ManageAccountLayout owner;
}
