/*
 * Shows pictures in one of two modes picked by the "isExtends" extra. One mode is a vertical
 * scroll of screen-wide images, each loaded by ImageLoader with the default image shown meanwhile.
 * The other is the WeShopAlbumView picker. BaseActivity also uses the static pictures builder to
 * embed the same scroll in its page, and a successful result for request 50001 goes to the
 * picker's addCameraPhoto.
 */
package cn.zhui.client666223;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.zhui.client666223.component.RoundImageView;
import cn.zhui.client666223.view.WeShopAlbumView;
import unnamed.ApiClient;
import unnamed.ImageLoader;

/**
 * The album. With "isExtends" it shows the pictures of the "piclist" extra one below the other;
 * else it is the photo picker of WeShopAlbumView, that the camera's shot comes back to.
 */
public class AlbumActivity extends Activity {
	public ImageLoader imageLoader;
	private WeShopAlbumView albumView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = new ImageLoader(this);
		// With the extra missing or false the picker fills the screen, and albumView is kept so
		// onActivityResult can reach it.
		if (!getIntent().getBooleanExtra("isExtends", false)) {
			albumView = new WeShopAlbumView(this);
			setContentView(albumView);
			return;
		}
		setContentView(pictures(this, imageLoader, getIntent().getStringArrayExtra("piclist")));
	}

	/** The pictures at the addresses, one below the other, as wide as the screen. */
	public static ScrollView pictures(Activity activity, ImageLoader imageLoader, String[] urls) {
		ScrollView scroll = new ScrollView(activity);
		LinearLayout pictures = new LinearLayout(activity);
		pictures.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(pictures);
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		for (String picture : urls) {
			RoundImageView image = new RoundImageView(activity);
			// Each image is 3:4 to the screen width, in integer pixels: 1080 wide gives 810 tall.
			pictures.addView(image, new LinearLayout.LayoutParams(width, width * 3 / 4));
			imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, picture, 0, 0), image,
					BitmapFactory.decodeResource(activity.getResources(), R.drawable.default_image), width, 0, null, 0);
		}
		return scroll;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// albumView is null in the picture-list mode, so any result there is ignored.
		if (requestCode == 50001 && resultCode == RESULT_OK && albumView != null)
			albumView.addCameraPhoto();
	}
}
