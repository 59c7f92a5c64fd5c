/*
 * Holds the album view for the camera button's listener, which receives this host rather than the
 * view itself.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.WeShopAlbumView;

/** The album view that its camera button belongs to. */
public final class AlbumViewHost {
	final WeShopAlbumView albumView;

	public AlbumViewHost(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	/** What a tap on the album's camera button does: takes a photo into the album. */
	public View.OnClickListener cameraClickListener() {
		return new CameraCaptureClickListener(this);
	}
}
