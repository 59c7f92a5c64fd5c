/*
 * Keeps a CShakeView and, on start(), starts the shake detector that CShakeView returns for it.
 */
package unnamed;

import cn.zhui.client666223.view.CShakeView;

public class CShakeStarter
{
	
	public final CShakeView view;
	
	public CShakeStarter(CShakeView a)
	{
		super();
		this.view = a;
	}
	
	public void start()
	{
		CShakeView.getShakeDetector(this.view).start();
	}
}
