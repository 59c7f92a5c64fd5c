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
		if (!getIntent().getBooleanExtra("isExtends", false)) {
			albumView = new WeShopAlbumView(this);
			setContentView(albumView);
			return;
		}
		ScrollView scroll = new ScrollView(this);
		LinearLayout pictures = new LinearLayout(this);
		pictures.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(pictures);
		int width = getResources().getDisplayMetrics().widthPixels;
		for (String picture : getIntent().getStringArrayExtra("piclist")) {
			RoundImageView image = new RoundImageView(this);
			pictures.addView(image, new LinearLayout.LayoutParams(width, width * 3 / 4));
			imageLoader.loadImage(this, ApiClient.getImageUrl(this, picture, 0, 0), image,
					BitmapFactory.decodeResource(getResources(), R.drawable.default_image), width, 0, null, 0);
		}
		setContentView(scroll);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 50001 && resultCode == RESULT_OK && albumView != null)
			albumView.addCameraPhoto();
	}
}
