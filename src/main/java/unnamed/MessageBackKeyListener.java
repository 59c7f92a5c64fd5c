package unnamed;

import cn.zhui.client666223.view.WeShopMessageHistroyListView;

/**
 * On key code 4 this sets result 60235 for the caller. Other keys are ignored, and the activity is
 * not finished here.
 */
public final class MessageBackKeyListener
implements KeyPressListener
{
	private WeShopMessageHistroyListView view;

	public MessageBackKeyListener(WeShopMessageHistroyListView view)
	{
		this.view = view;
	}

	@Override
	public final void onKeyPressed(int keyCode)
	{
		if (keyCode == 4)
			WeShopMessageHistroyListView.getActivity(view).setResult(60235);
	}
}
