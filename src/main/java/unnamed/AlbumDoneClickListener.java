/*
 * Builds the album's result list from the view's photo list, reusing the opener's own PicInfo
 * wherever the address matches, then sets the result and finishes the album activity.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client666223.AlbumActivity;
import cn.zhui.client666223.view.WeShopAlbumView;

import java.util.ArrayList;

/**
 * The album's OK: hands the chosen photos back (result 50000, "SelectedPics") as pictures by their
 * content address, and last the entry of the cell that picks more. A picture that the opener
 * already held comes back as it was, with its upload.
 */
public final class AlbumDoneClickListener implements View.OnClickListener {
	private final WeShopAlbumView albumView;

	public AlbumDoneClickListener(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	public final void onClick(View v) {
		AlbumActivity activity = WeShopAlbumView.getActivity(albumView);
		ArrayList held = activity.getIntent().getParcelableArrayListExtra("SelectedPics");
		ArrayList photos = WeShopAlbumView.getPhotoList(albumView);
		ArrayList pics = new ArrayList();
		for (int i = 0; i < photos.size(); i++) {
			PicInfo pic = new PicInfo();
			// Only items of type 1 get an address. For example, path "42" gives
			// EXTERNAL_CONTENT_URI + "/42".
			if (((MediaItem) photos.get(i)).type == 1)
				pic.path = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + ((MediaItem) photos.get(i)).path;
			// The loop is skipped when the opener passed no list. The length check keeps an empty
			// path from matching anything, and a later equal entry wins over an earlier one.
			for (int j = 0; held != null && j < held.size(); j++)
				if (pic.path.length() > 0 && pic.path.equals(((PicInfo) held.get(j)).path))
					pic = (PicInfo) held.get(j);
			pics.add(pic);
		}
		activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", pics));
		activity.finish();
	}
}
