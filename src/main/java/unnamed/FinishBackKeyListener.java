package unnamed;

import cn.zhui.client666223.view.WeShopFinishView;

/**
 * On key code 4 this sets result 1. That is the same code FinishClickListener uses.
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
		if (keyCode == 4)
			WeShopFinishView.getActivity(view).setResult(1);
	}
}
