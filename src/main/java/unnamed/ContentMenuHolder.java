/*
 * Stores a Menu on ContentShowView and reloads it, with a flag that is true whenever OrgURL is not
 * empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client666223.view.ContentShowView;

public class ContentMenuHolder
{
	public final ContentShowView view;
	
	public ContentMenuHolder(ContentShowView v)
	{
		view = v;
	}
	
	public void updateMenu(Menu menu)
	{
		view.mMenu=menu;
		view.reloadMenu(!view.OrgURL.equals(""));
	}	
}
