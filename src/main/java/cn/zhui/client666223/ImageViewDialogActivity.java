/*
 * Shows the server image that "SourceID" names in a dialog layout, loaded by ImageLoader over the
 * default image with no target size; a tap goes to OpenViewerClickListener.
 */
package cn.zhui.client666223;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.OpenViewerClickListener;

/**
 * An image in a dialog over the page; a tap on it opens it full screen. The image is the one that
 * the "SourceID" extra names on the server.
 */
public class ImageViewDialogActivity extends Activity {
	/**
	 * Read back from outside only through getSourceId.
	 */
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_dialog);
		sourceId = getIntent().getStringExtra("SourceID");
		ImageView image = (ImageView) findViewById(R.id.dialogImage);
		new ImageLoader(this).loadImage(this, ApiClient.getImageUrl(this, sourceId, 0, 0), image,
				BitmapFactory.decodeResource(getResources(), R.drawable.default_image), 0, 0, null, 0);
		image.setOnClickListener(new OpenViewerClickListener(this));
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
