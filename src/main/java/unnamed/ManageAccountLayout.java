/*
 * Builds the manage-account screen. It inflates the manage_account layout and stores its ListView
 * on the activity. It fills that list with four labels (change username, change password, switch
 * account, user info) through a plain ArrayAdapter, attaches ManageAccountItemClickListener, which
 * maps each row position to a screen, and sets the page title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client666223.ManageAccountActivity;
import cn.zhui.client666223.R;

/**
 * 
 * The layout of manage account UI.
 *
 */
final public class ManageAccountLayout extends RelativeLayout {

	/**
	 * The constructor.
	 * 
	 * @param localManageAccount The owner activity.
	 * @param context The context.
	 */
	public ManageAccountLayout(ManageAccountActivity localManageAccount, Context context) {
		super(context);
		activity = localManageAccount;
		
		// Set the layout to the UI.
		inflate(context, R.layout.manage_account, this);
		
		// The list view is kept on the activity rather than on this layout.
		localManageAccount.listView = (ListView)findViewById(R.id.manage_account_list);
		// Rows are separated by a divider 1 pixel high.
		localManageAccount.listView.setDividerHeight(1);
		
		// Generate the item list.
		ArrayAdapter mAccountlist = new ArrayAdapter(localManageAccount, android.R.layout.simple_list_item_1, 
				new String[]{
				localManageAccount.getString(R.string.change_username),
				localManageAccount.getString(R.string.account_change_password),
				localManageAccount.getString(R.string.switch_account),
				localManageAccount.getString(R.string.user_info)
				});
		// The label order above fixes rows 0 to 3, which ManageAccountItemClickListener switches
		// on; change both together.
		localManageAccount.listView.setAdapter(mAccountlist);
		
		// Set the click-listener for the item list.
		localManageAccount.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, localManageAccount));

		// Set the title.
		localManageAccount.setPageTitle(getResources().getString(R.string.manage_account), null);
	}
	
	/**
	 * The activity.
	 */
	final ManageAccountActivity activity;
}
