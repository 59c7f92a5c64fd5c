/*
 * Click listener that asks the given XListView to refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.component.XListView;

/**
 * 
* @ClassName: ListViewRefreshListener
* @Description: XListView 点击监听
*
 */
public final class ListViewRefreshListener implements View.OnClickListener
{
	private XListView listView;
	public ListViewRefreshListener(XListView listView)
	{
		super();
		this.listView = listView;
	}
	@Override
	public void onClick(View v)
	{
		this.listView.refresh();
	}

}
