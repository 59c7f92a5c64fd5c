/*
 * Supplies Gallery item views for the gallery view's action records, which it takes from
 * getRecords. A record whose extra has type 1 gets a product layout with image, name, price and
 * struck-through original price. Every other record falls through to a picture layout with title
 * and summary. Each layout caches its child views in a holder stored as the view tag, and a
 * recycled view is reused only when its tag holds the matching holder class. Images go through the
 * activity's image loader, sized from the view's image width and height.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {
	/**
	 * Package-visible so that GalleryRefreshTask can point it at getRecords again before calling
	 * notifyDataSetChanged.
	 */
	ArrayList items;
	private BaseActivity activity;
	private LayoutInflater inflater;
	private CListGalleryView view;

	GalleryImageAdapter(CListGalleryView view, BaseActivity activity) {
		this.view = view;
		this.items = CListGalleryView.getRecords(view);
		this.activity = activity;
		this.inflater = ((LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position itself serves as the id, so an id follows the slot and not the record.
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ActionRecord record = (ActionRecord) this.items.get(position);
		// Stays false unless the product branch built the view. In that case the picture branch
		// below builds it instead.
		boolean handled = false;
		View itemView = convertView;
		// A null extra or type 0 skips the switch. Any type other than 1 hits default and also
		// falls through to the picture layout.
		if ((record.extra != null) && (record.extra.type != 0)) {
			switch (record.extra.type) {
			default:
				break;
			case 1:
				// product layout: image, name, price and struck-through original price
				ImageTextHolder holder;
				// The instanceof check is needed because convertView may come from the picture
				// layout. That layout's tag holds a ThumbHolder, which this cast would reject.
				if ((itemView != null) && (itemView.getTag() != null)
						&& ((itemView.getTag() instanceof ImageTextHolder))) {
					holder = (ImageTextHolder) itemView.getTag();
				} else {
					holder = new ImageTextHolder(this, (byte) 0);
					itemView = this.inflater.inflate(R.layout.gallery_product_item, null);
					holder.image = ((ImageView) itemView
							.findViewById(R.id.galleryImage));
					holder.name = ((TextView) itemView
							.findViewById(R.id.title));
					holder.price = ((TextView) itemView
							.findViewById(R.id.productPrice));
					holder.originalPrice = ((TextView) itemView
							.findViewById(R.id.productOriginalPrice));

					// The name column is fixed at three fifths of the screen width. On a
					// 1080-pixel screen that is 648 pixels.
					holder.name.getLayoutParams().width = (3
							* this.activity.screenWidth / 5);
					itemView.setTag(holder);
				}
				// Product fields must be non-null. An empty string hides the matching view.
				if (!record.extra.product.imageUrl.equals("")) {
					holder.image.setVisibility(View.VISIBLE);
					// The image is laid out as a square whose side is the view's image width. The
					// loader is asked for that width with 0 as the height.
					holder.image.getLayoutParams().width = CListGalleryView
							.getImageWidth(this.view);
					holder.image.getLayoutParams().height = CListGalleryView
							.getImageWidth(this.view);
					this.activity.imageLoader.loadImage(
							this.activity,
							ApiClient.getImageUrl(this.activity,
									record.extra.product.imageUrl,
									CListGalleryView.getImageWidth(this.view), 0),
									holder.image, this.activity.defaultImage,
									CListGalleryView.getImageWidth(this.view), 0, null, 0);
				} else {
					holder.image.setVisibility(View.GONE);
				}
				if (!record.extra.product.name.equals("")) {
					holder.name.setVisibility(View.VISIBLE);
					holder.name.setText(Html
							.fromHtml(record.extra.product.name));
				} else {
					holder.name.setVisibility(View.GONE);
				}
				if (!record.extra.product.price.equals("")) {
					holder.price.setVisibility(View.VISIBLE);
					String formatted;
					// The price_style resource picks the format. "0" shows the prefix plus the raw
					// price. "2" shows the result of addThousandSeparators followed by 円. Any
					// other value shows the prefix plus the separated price.
					if (this.activity.getString(R.string.price_style).equals("0")) {
						String rawPrice = record.extra.product.price;
						holder.price.setText(this.activity
								.getString(R.string.price_prefix)
								+ rawPrice);
					} else if (this.activity.getString(R.string.price_style).equals("2")) {
						formatted = ImageUtils.addThousandSeparators(record.extra.product.price);
						holder.price.setText(formatted + "円");
					} else {

						String formattedPrice = ImageUtils
								.addThousandSeparators(record.extra.product.price);
						holder.price.setText(this.activity
								.getString(R.string.price_prefix)
								+ formattedPrice);
					}
				} else {
					holder.price.setVisibility(View.GONE);
				}
				// An original price of "0" or an empty one hides the view, so a zero original
				// price is never struck through.
				if ((!record.extra.product.originalPrice.equals("0"))
						&& (!record.extra.product.originalPrice.equals(""))) {
					holder.originalPrice.setVisibility(View.VISIBLE);
					holder.originalPrice.setText(this.activity
							.getString(R.string.price_prefix)
							+ record.extra.product.originalPrice);
					// The strike flag is OR-ed into the paint's existing flags, so the other paint
					// flags stay as they were.
					holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					holder.originalPrice.setVisibility(View.GONE);
				}
				handled = true;
			}

		}
		// Picture layout, used for every record the product branch did not handle.
		if (!handled) {
			ApiClient.log("大图轮播列表 view new");
			ThumbHolder thumbHolder;
			// Same tag check as the product branch, so a recycled product view is never cast to
			// ThumbHolder here.
			if ((itemView != null) && (itemView.getTag() != null)
					&& ((itemView.getTag() instanceof ThumbHolder))) {
				thumbHolder = (ThumbHolder) itemView.getTag();
			} else {
				thumbHolder = new ThumbHolder(this, (byte) 0);
				itemView = this.inflater.inflate(R.layout.gallery_item, null);
				thumbHolder.image = ((ImageView) itemView
						.findViewById(R.id.galleryImage));
				// Both minimums use the image width, so the picture cell is at least a square of
				// that side.
				thumbHolder.image.setMinimumHeight(CListGalleryView
						.getImageWidth(this.view));
				thumbHolder.image.setMinimumWidth(CListGalleryView.getImageWidth(this.view));
				thumbHolder.title = ((TextView) itemView
						.findViewById(R.id.galleryTitle));
				thumbHolder.summary = ((TextView) itemView
						.findViewById(R.id.gallerySummary));

				itemView.setTag(thumbHolder);
			}
			// Asks for the image at the view's image width and height. The activity's default
			// image is shown until it loads.
			this.activity.imageLoader.loadImage(
					this.activity,
					ApiClient.getImageUrl(this.activity, record.imageUrl,
							CListGalleryView.getImageWidth(this.view),
							CListGalleryView.getImageHeight(this.view)),
					thumbHolder.image, this.activity.defaultImage,
							CListGalleryView.getImageWidth(this.view),
							CListGalleryView.getImageHeight(this.view), null, 0);
			// Title and summary must be non-null. An empty string hides the view, and any other
			// text is rendered as HTML.
			if (record.title.equals("")) {
				thumbHolder.title.setVisibility(View.GONE);
			} else {
				thumbHolder.title.setVisibility(View.VISIBLE);
				thumbHolder.title.setText(Html
						.fromHtml(record.title));
			}
			if (record.summary.equals("")) {
				thumbHolder.summary.setVisibility(View.GONE);
			} else {
				thumbHolder.summary.setVisibility(View.VISIBLE);
				thumbHolder.summary.setText(Html
						.fromHtml(record.summary));
			}
		}
		return itemView;
	}
}
