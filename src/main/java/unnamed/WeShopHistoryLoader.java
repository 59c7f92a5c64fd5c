package unnamed;

import cn.zhui.client666223.view.WeShopMessageHistroyListView;

/**
 * 
* @ClassName: WeShopHistoryLoader
* @Description: 消息加载
*
 */
public class WeShopHistoryLoader
{
	public final WeShopMessageHistroyListView listView;
	public WeShopHistoryLoader(WeShopMessageHistroyListView ls)
	{
		 super();
		 listView = ls;
	}
	
	/**
	 * Runs SendMessageTask on a new thread; each call starts another thread.
	 */
	public void loadHistory()
	{
		new Thread(new SendMessageTask(this)).start();
	}

}
