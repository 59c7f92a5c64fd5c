package unnamed;

import android.view.View;

import cn.zhui.client666223.main;

/**
 * 
* @ClassName: ActionClickListener
* @Description: Action 点击事件
*
 */
final class ActionClickListener implements View.OnClickListener {

	private ItemAdapter adapter;
	private ActionItem actionItem;

	ActionClickListener(ItemAdapter adapter, ActionItem ai) {
		this.adapter = adapter;
		this.actionItem = ai;
	}

	@Override
	public void onClick(View v) {
		// Types other than MESSAGES and 260 launch the action directly. MESSAGES does the same, so
		// only 260 takes a different path.
		if ((this.actionItem.actionType != ActionType.MESSAGES)
				&& (this.actionItem.actionType != 260))
		{
			ActivityLauncher.launch(this.adapter.context,
					this.actionItem, null);	
		}
		else
		{
			if(this.actionItem.actionType == 260)
			{
				// Type 260 opens the scanner only after the login check passes. The flag argument
				// is "1" when flash is enabled in the config, else "0".
				if (ImageUtils.ensureLoggedIn(this.adapter.context))
				{					
					if (main.getState(this.adapter.activity).flashEnabled)
					{
						ActivityLauncher.launchScan(this.adapter.activity, this.actionItem,
								"1", null, null);
					}
					else
					{
						ActivityLauncher.launchScan(this.adapter.activity, this.actionItem,
								"0", null, null);
					}
				}
			}
			else 
			{
				ActivityLauncher.launch(this.adapter.context,
						this.actionItem, null);	
			}
						
		}
	}
}
