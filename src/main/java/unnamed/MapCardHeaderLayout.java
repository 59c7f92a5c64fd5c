package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client666223.MapCardActivity;

/**
 * 
 * The cardmain layout of map card.
 *
 */
final public class MapCardHeaderLayout extends LinearLayout {
	
	/**
	 * The constructor.
	 * 
	 * @param main The owner activity.
	 * @param context The context.
	 */
	public MapCardHeaderLayout(MapCardActivity main, Context context) {
		super(context);
		inflate(context, 2130903109, this);
		MapCardActivity.setCardImage(main, (ImageView)findViewById(2131362080));
		MapCardActivity.setNameText(main, (TextView)findViewById(2131362008));
		MapCardActivity.setAddressText(main, (TextView)findViewById(2131362085));
		MapCardActivity.setDetailText(main, (TextView)findViewById(2131362083));
		MapCardActivity.setPhoneText(main, (TextView)findViewById(2131362089));
		MapCardActivity.setDialLayout(main, (RelativeLayout)findViewById(2131362087));
		MapCardActivity.loadCard(main);
	}
}
