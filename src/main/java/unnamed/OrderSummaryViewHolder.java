/*
 * Holds five text views: three for the receiver, two for the order's number and time; the adapter
 * argument is unused.
 */
package unnamed;

import android.widget.TextView;

/** The views of the order detail's summary row. */
public final class OrderSummaryViewHolder {
	TextView receiverNameText;
	TextView receiverPhoneText;
	TextView receiverAddressText;
	TextView orderNumberText;
	TextView orderTimeText;

	OrderSummaryViewHolder(WeShopOrderDetailAdapter adapter) {
	}
}
