/*
 * Opens the content page whose source ID is held in the application's second-link field. A null or
 * empty ID gives an empty-data toast instead. The item is rebuilt on each click, so the field's
 * current value is the one used.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client666223.MyApplication;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopLoginView;

/**
 * 第二链接点击处理器<br>
 */
public final class SecondLinkClickListener implements View.OnClickListener
{
	private WeShopLoginView loginView;

	public SecondLinkClickListener(WeShopLoginView loginView)
	{
		this.loginView = loginView;
	}

	@Override
	public final void onClick(View v)
	{
		if (MyApplication.secondLinkSourceId == null || MyApplication.secondLinkSourceId.equals(""))
		{
			Toast.makeText(
					WeShopLoginView.getActivity(loginView),
					WeShopLoginView.getActivity(loginView).getResources()
							.getString(R.string.err_data_empty), Toast.LENGTH_SHORT)
					.show();
		}
		else
		{
			ActionItem item = new ActionItem();
			item.actionId = 20;
			item.actionType = ActionType.CONTENT;
			item.sourceId = MyApplication.secondLinkSourceId;
			ActivityLauncher.launch(WeShopLoginView.getActivity(loginView), item, null);
		}
	}
}
