/*
 * Keeps a WeShopMyOrderView and passes an OrderList to its showOrders method whenever updateOrders
 * is called.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopMyOrderView;

public class WeShopOrderHolder
{
	public final WeShopMyOrderView view;
	
	public WeShopOrderHolder(WeShopMyOrderView view)
	{
		this.view = view;
	}
	
	
	public void updateOrders(final OrderList orders)
	{
		view.showOrders(orders);
	}
}
