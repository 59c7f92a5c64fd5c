/*
 * Finish callback that sets activity result code 1, the same code FinishBackKeyListener sets on
 * the back key.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopFinishView;

public final class FinishClickListener
implements FinishCallback
{
	private WeShopFinishView view;

	public FinishClickListener(WeShopFinishView view)
	{
		this.view = view;
	}

	@Override
	public final void onFinish()
	{
		WeShopFinishView.getActivity(view).setResult(1);
	}
}
