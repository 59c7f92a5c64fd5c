package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client666223.ManageAccountActivity;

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
		inflate(context, 2130903147, this);
		
		localManageAccount.listView = (ListView)findViewById(2131362149);
		localManageAccount.listView.setDividerHeight(1);
		
		// Generate the item list.
		ArrayAdapter mAccountlist = new ArrayAdapter(localManageAccount, android.R.layout.simple_list_item_1, 
				new String[]{
				localManageAccount.getString(2131165349),
				localManageAccount.getString(2131165249),
				localManageAccount.getString(2131165351),
				localManageAccount.getString(2131165352)
				});
		localManageAccount.listView.setAdapter(mAccountlist);
		
		// Set the click-listener for the item list.
		localManageAccount.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, localManageAccount));

		// Set the title.
		localManageAccount.setPageTitle(getResources().getString(2131165283), null);
	}
	
	/**
	 * The activity.
	 */
	final ManageAccountActivity activity;
}
