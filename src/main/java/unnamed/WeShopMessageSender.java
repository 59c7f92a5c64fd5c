/*
 * Holds the message history list view and passes itself to SendMessageTask. send starts that task
 * on a new thread, so the request runs off the calling thread.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopMessageHistroyListView;

/**
 * 
* @ClassName: WeShopMessageSender
* @Description: 发送消息
*
 */
public class WeShopMessageSender
{
	public final WeShopMessageHistroyListView listView;
	public WeShopMessageSender(WeShopMessageHistroyListView listView)
	{
		 super();
		 this.listView = listView;
	}
	
	/**
	 * Runs SendMessageTask on a new thread; each call starts another thread.
	 */
	public void send()
	{
		new Thread(new SendMessageTask(this)).start();
	}

}
