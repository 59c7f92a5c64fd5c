/*
 * Handles the detail page's button in two modes. While the detail section is collapsed, it reveals
 * the section, turns the arrow and animates the height open. Otherwise it opens order submission
 * for the chosen SKU and count, but only once the user is logged in.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client666223.view.WeShopDetailPageView;

/**
 * 展开商品详情或提交购买的点击处理器<br>
 */
public final class DetailExpandClickListener implements View.OnClickListener
{
	private WeShopDetailPageView detailView;

	public DetailExpandClickListener(WeShopDetailPageView detailView)
	{
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View v)
	{
		if (WeShopDetailPageView.isCollapsed(detailView))
		{
			WeShopDetailPageView.getExpandLayout(detailView).setVisibility(View.VISIBLE);
			// setRotation exists only from API level 11, so older devices leave the arrow
			// unturned.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				WeShopDetailPageView.getArrowView(detailView).setRotation(180);
			}
			new HeightAnimationTask(detailView).execute(new Integer[] {
					Math.abs(WeShopDetailPageView.getExpandLayout(detailView).getHeight()), 15 });
		}
		else
		{
			if (ImageUtils.ensureLoggedIn(WeShopDetailPageView.getActivity(detailView)))
			{
				// Appends SkuID and BuyCount to the page's action parameter. For example, "a=1"
				// with SKU 5 and count 2 becomes "a=1&SkuID=5&BuyCount=2".
				String param = WeShopDetailPageView.getActionItem(detailView).actionParam + "&SkuID="
						+ WeShopDetailPageView.getSkuId(detailView) + "&BuyCount="
						+ WeShopDetailPageView.getCountPicker(detailView).getCount();
				ActionItem item = new ActionItem();
				item.actionType = ActionType.ORDER_SUBMIT;
				item.actionParam = param;
				ActivityLauncher.launch(WeShopDetailPageView.getActivity(detailView), item, null);
			}
		}
	}
}
