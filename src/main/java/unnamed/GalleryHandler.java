/*
 * A Handler created for a gallery view. It keeps no reference to the view and passes every message
 * straight to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client666223.view.CListGalleryView;

public final class GalleryHandler extends Handler{

	public GalleryHandler(CListGalleryView view){
		
	}
	
	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
	}

}
