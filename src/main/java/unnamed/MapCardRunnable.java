/*
 * Fills the map card views already registered on MapCardActivity from its card info. It loads the
 * card image at the activity's image width and height with activity.defaultImage, sets the name,
 * address, detail and phone text, attaches the dial listener, and uses the card name as the page
 * title.
 */
package unnamed;

import cn.zhui.client666223.MapCardActivity;

/**
 * 
 * The runnable for map card.
 *
 */
final public class MapCardRunnable implements Runnable {
	
	public MapCardRunnable(MapCardActivity card)
	{
		super();
		activity = card;
	}
	
	public final void run()
	{
		// Add the main information.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, MapCardActivity.getCardInfo(activity).imagePath, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)), MapCardActivity.getCardImage(activity), activity.defaultImage, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity), null, 0);
		// These getters return the views that MapCardHeaderLayout stored, so that layout must be
		// built before this runs.
		MapCardActivity.getNameText(activity).setText(MapCardActivity.getCardInfo(activity).name);
		MapCardActivity.getAddressText(activity).setText(MapCardActivity.getCardInfo(activity).address);
		MapCardActivity.getDetailText(activity).setText(MapCardActivity.getCardInfo(activity).detail);
		MapCardActivity.getPhoneText(activity).setText(MapCardActivity.getCardInfo(activity).phone);
		
		// Add the listener for telephone dial.
		MapCardActivity.getDialLayout(activity).setOnClickListener(new MapCardDialClickListener(this));
		
		// Update the title.
		activity.setPageTitle(MapCardActivity.getCardInfo(activity).name, null);
	}
	
	/**
	 * Shared with MapCardDialClickListener, which reads the phone number through it when clicked.
	 */
	final MapCardActivity activity;
}
