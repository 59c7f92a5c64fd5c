/*
 * Shows a map place's card. onCreate reads the MapItem extra, works out a 96 dp square image size,
 * and adds a MapCardHeaderLayout to the body. The card's views are not found here but stored
 * through the static setters, and the getters hand them and the card data back out. loadCard posts
 * a MapCardRunnable to the main-thread handler rather than running it at once.
 */
package cn.zhui.client666223;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ImageLoader;
import unnamed.MapCardHeaderLayout;
import unnamed.MapCardRunnable;
import unnamed.MapItem;

/**
 * The card of a place on the map ("mapitem" extra): its image, name, address, detail and phone,
 * which a tap dials.
 */
public class MapCardActivity extends Activity {
	public ImageLoader imageLoader;
	public Bitmap defaultImage;
	/**
	 * Made while the activity is constructed, so on the main thread; loadCard posts to it.
	 */
	private final Handler handler = new Handler();
	private MapItem cardInfo;
	private int imageSize;
	private ImageView cardImage;
	private TextView nameText;
	private TextView addressText;
	private TextView detailText;
	private TextView phoneText;
	private RelativeLayout dialLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mapcard);
		imageLoader = new ImageLoader(this);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
		// 96 dp in whole pixels, truncated: density 2.0 gives 192 and density 1.5 gives 144; it
		// serves as both width and height.
		imageSize = (int) (96 * getResources().getDisplayMetrics().density);
		cardInfo = (MapItem) getIntent().getSerializableExtra("mapitem");
		((LinearLayout) findViewById(R.id.mapCardBody)).addView(new MapCardHeaderLayout(this, this));
	}

	/**
	 * subtitle is ignored; only the title is shown.
	 */
	public void setPageTitle(String title, String subtitle) {
		((TextView) findViewById(R.id.mapCardTitle)).setText(title);
	}

	/** Shows the card once its views are in place. */
	public static void loadCard(MapCardActivity activity) {
		// Posting defers the runnable until the current main-thread work returns, even when
		// loadCard is called on that thread.
		activity.handler.post(new MapCardRunnable(activity));
	}

	public static MapItem getCardInfo(MapCardActivity activity) {
		return activity.cardInfo;
	}

	public static int getImageWidth(MapCardActivity activity) {
		return activity.imageSize;
	}

	public static int getImageHeight(MapCardActivity activity) {
		return activity.imageSize;
	}

	public static ImageView getCardImage(MapCardActivity activity) {
		return activity.cardImage;
	}

	public static void setCardImage(MapCardActivity activity, ImageView view) {
		activity.cardImage = view;
	}

	public static TextView getNameText(MapCardActivity activity) {
		return activity.nameText;
	}

	public static void setNameText(MapCardActivity activity, TextView view) {
		activity.nameText = view;
	}

	public static TextView getAddressText(MapCardActivity activity) {
		return activity.addressText;
	}

	public static void setAddressText(MapCardActivity activity, TextView view) {
		activity.addressText = view;
	}

	public static TextView getDetailText(MapCardActivity activity) {
		return activity.detailText;
	}

	public static void setDetailText(MapCardActivity activity, TextView view) {
		activity.detailText = view;
	}

	public static TextView getPhoneText(MapCardActivity activity) {
		return activity.phoneText;
	}

	public static void setPhoneText(MapCardActivity activity, TextView view) {
		activity.phoneText = view;
	}

	public static RelativeLayout getDialLayout(MapCardActivity activity) {
		return activity.dialLayout;
	}

	public static void setDialLayout(MapCardActivity activity, RelativeLayout view) {
		activity.dialLayout = view;
	}
}
