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
	 * @param layout The owner.
	 * @param activity The owner activity.
	 */
	ManageAccountItemClickListener(ManageAccountLayout layout, ManageAccountActivity activity)
	{
		super();
		owner = layout;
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
		Intent intent = new Intent();
		switch (itemIndex)
		{
			case 0:
				intent.setClass(owner.activity, ChangeUsernameActivity.class);
				break;
			case 1:
				intent.setClass(owner.activity, ChangePasswordActivity.class);
				break;
			case 2:
				intent.setClass(owner.activity, LoginActivity.class);
				break;
			case 3:
				intent.setClass(owner.activity, UserInfoActivity.class);
				break;
		}
		intent.putExtra("isExtends", true);
		owner.activity.startActivity(intent);
	}
	
	/**
	 * The owner.
	 */
	private ManageAccountLayout owner;
}
