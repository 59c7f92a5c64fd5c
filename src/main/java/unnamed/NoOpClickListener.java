/*
 * Click listener that does nothing; the constructor argument is ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopMessageHistroyListView;

public final class NoOpClickListener implements View.OnClickListener
{
	public NoOpClickListener(WeShopMessageHistroyListView view)
	{
	}

	@Override
	public final void onClick(View view)
	{
	}
}
