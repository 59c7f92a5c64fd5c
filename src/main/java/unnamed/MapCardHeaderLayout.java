/*
 * Inflates the mapcard_header layout and registers each of its views on MapCardActivity through
 * static setters, then calls loadCard. MapCardRunnable later fills these same views through the
 * matching getters, so the views must be registered before that happens.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client666223.MapCardActivity;
import cn.zhui.client666223.R;

/**
 * 
 * The cardmain layout of map card.
 *
 */
final public class MapCardHeaderLayout extends LinearLayout {
	
	/**
	 * The constructor.
	 * 
	 * @param activity The owner activity.
	 * @param context The context.
	 */
	public MapCardHeaderLayout(MapCardActivity activity, Context context) {
		super(context);
		// findViewById can find the views registered below only after inflate has added them.
		inflate(context, R.layout.mapcard_header, this);
		MapCardActivity.setCardImage(activity, (ImageView)findViewById(R.id.mapCardImage));
		MapCardActivity.setNameText(activity, (TextView)findViewById(R.id.title));
		MapCardActivity.setAddressText(activity, (TextView)findViewById(R.id.mapCardAddress));
		MapCardActivity.setDetailText(activity, (TextView)findViewById(R.id.mapCardDetail));
		MapCardActivity.setPhoneText(activity, (TextView)findViewById(R.id.mapCardPhone));
		MapCardActivity.setDialLayout(activity, (RelativeLayout)findViewById(R.id.mapCardDial));
		// Called last, once every view is registered on the activity.
		MapCardActivity.loadCard(activity);
	}
}
