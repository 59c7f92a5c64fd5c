/*
 * Plain field holder for one goods row: an image, five text views and two button views; the
 * adapter argument is unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a goods row of the order detail. */
public final class OrderItemViewHolder {
	ImageView imageView;
	TextView tagText;
	TextView titleText;
	TextView subtitleText;
	TextView priceText;
	TextView quantityText;
	TextView firstButton;
	TextView secondButton;

	OrderItemViewHolder(WeShopOrderDetailAdapter adapter) {
	}
}
