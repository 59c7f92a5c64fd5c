package unnamed;

import android.view.KeyEvent;

import cn.zhui.client666223.view.WeShopFinishView;

/**
 * On the back key this sets result 1. That is the same code FinishClickListener uses.
 */
public final class FinishBackKeyListener
implements KeyPressListener
{
	private WeShopFinishView view;

	public FinishBackKeyListener(WeShopFinishView view)
	{
		this.view = view;
	}

	@Override
	public final void onKeyPressed(int keyCode)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
			WeShopFinishView.getActivity(view).setResult(1);
	}
}
