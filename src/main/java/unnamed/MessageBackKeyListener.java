package unnamed;

import android.view.KeyEvent;

import cn.zhui.client666223.view.WeShopMessageHistroyListView;

/**
 * On the back key this sets result 60235 for the caller. Other keys are ignored, and the activity is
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
		if (keyCode == KeyEvent.KEYCODE_BACK)
			WeShopMessageHistroyListView.getActivity(view).setResult(60235);
	}
}
