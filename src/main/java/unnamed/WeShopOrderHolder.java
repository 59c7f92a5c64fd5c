package unnamed;

import cn.zhui.client666223.view.WeShopMyOrderView;

public class WeShopOrderHolder
{
	public final WeShopMyOrderView view;
	
	public WeShopOrderHolder(WeShopMyOrderView a)
	{
		view = a;
	}
	
	
	public void updateOrders(final OrderList Orders)
	{
		view.showOrders(Orders);
	}
}
