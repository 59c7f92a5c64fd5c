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
	 * @param activity The owner activity.
	 * @param context The context.
	 */
	public ManageAccountLayout(ManageAccountActivity activity, Context context) {
		super(context);
		this.activity = activity;
		
		// Set the layout to the UI.
		inflate(context, R.layout.manage_account, this);
		
		activity.listView = (ListView)findViewById(R.id.manage_account_list);
		activity.listView.setDividerHeight(1);
		
		// Generate the item list.
		ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, 
				new String[]{
				activity.getString(R.string.change_username),
				activity.getString(R.string.account_change_password),
				activity.getString(R.string.switch_account),
				activity.getString(R.string.user_info)
				});
		activity.listView.setAdapter(adapter);
		
		// Set the click-listener for the item list.
		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));

		// Set the title.
		activity.setPageTitle(getResources().getString(R.string.manage_account), null);
	}
	
	/**
	 * The activity.
	 */
	final ManageAccountActivity activity;
}
