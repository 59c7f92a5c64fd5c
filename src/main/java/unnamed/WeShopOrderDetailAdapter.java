/*
 * Adapts an order detail's item list for a list view, drawing each entry with one of two layouts.
 * A product row shows an image, tag, title, price, quantity and up to two action buttons; a
 * summary row shows the receiver and the order number and time. The count and items come straight
 * from the detail's list. Each product row and its buttons get click listeners bound to that
 * entry.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopOrderDetailPage;

public final class WeShopOrderDetailAdapter extends BaseAdapter
{
  /**
   * Supplies the inflater service, strings, colors and image loader used when binding rows.
   */
  BaseActivity activity;
  private LayoutInflater inflater;
  private OrderDetail detail;

  public WeShopOrderDetailAdapter(WeShopOrderDetailPage page, BaseActivity activity, OrderDetail detail)
  {
    this.activity = activity;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.detail = detail;
  }

  public final int getCount()
  {
    return this.detail.items.size();
  }

  public final Object getItem(int position)
  {
    return this.detail.items.get(position);
  }

  public final long getItemId(int position)
  {
    // The position doubles as the id, so ids are not stable when the item list changes.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // A null entry binds nothing and hands back convertView unchanged.
    OrderItem orderItem = (OrderItem)this.detail.items.get(position);
    if (orderItem != null)
    {
      // Entries with product data are order items; the others show the order summary.
      if (orderItem.product != null)
      {
        OrderItemViewHolder holder;
        // A recycled view is reused only when it carries a tag; otherwise the item layout is
        // inflated and its child views are looked up into a new holder.
        if ((convertView == null) || (convertView.getTag() == null))
        {
          holder = new OrderItemViewHolder(this);
          convertView = this.inflater.inflate(R.layout.weshop_order_detail_item, null);
          holder.imageView = ((ImageView)convertView.findViewById(R.id.orderItemImage));
          holder.tagText = ((TextView)convertView.findViewById(R.id.orderItemTag));
          holder.titleText = ((TextView)convertView.findViewById(R.id.orderItemTitle));
          holder.subtitleText = ((TextView)convertView.findViewById(R.id.orderItemSubtitle));
          holder.priceText = ((TextView)convertView.findViewById(R.id.orderItemPrice));
          holder.quantityText = ((TextView)convertView.findViewById(R.id.orderItemQuantity));
          holder.firstButton = ((TextView)convertView.findViewById(R.id.orderItemAction1));
          holder.secondButton = ((TextView)convertView.findViewById(R.id.orderItemAction2));
        }
        else {
          // The tag is cast to the product holder, so the recycled view is expected to come from a
          // product row.
          holder = (OrderItemViewHolder)convertView.getTag();
        }

        // The image URL is resolved through ApiClient with 0 as the third argument before it is
        // loaded into the holder's image view.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, orderItem.imageUrl, 0), holder.imageView, 0, 0, null, 0);
        // The tag label shows only for non-null, non-empty text.
        if ((orderItem.tagText != null) && (!orderItem.tagText.equals(""))) {
          holder.tagText.setVisibility(View.VISIBLE);
          holder.tagText.setText(orderItem.tagText);
        } else {
          holder.tagText.setVisibility(View.GONE);
        }
        holder.titleText.setText(orderItem.title);
        holder.subtitleText.setText(orderItem.subtitle);
        holder.priceText.setText(orderItem.price.format());
        // The quantity is appended directly after the order_quantity label; for example, a
        // quantity of 2 gives the label text followed by 2.
        holder.quantityText.setText(this.activity.getString(R.string.order_quantity) + orderItem.quantity);
        // The buttons map to the first two actions in order, and a missing or null action hides
        // its button; for example, a list of one action shows only the first button.
        if (orderItem.actions != null)
        {
          if (orderItem.actions.size() > 0 && orderItem.actions.get(0) != null) {
            holder.firstButton.setVisibility(View.VISIBLE);
            holder.firstButton.setText(((ActionItem)orderItem.actions.get(0)).title);
            // Action types 244 and 245 get the light button style with the counter_text color;
            // every other type gets the regular button with white text.
            if ((((ActionItem)orderItem.actions.get(0)).actionType == 244) || (((ActionItem)orderItem.actions.get(0)).actionType == 245))
            {
              holder.firstButton.setBackgroundResource(R.drawable.order_button_light);
              holder.firstButton.setTextColor(this.activity.getResources().getColor(R.color.counter_text));
            }
            else
            {
              holder.firstButton.setBackgroundResource(R.drawable.order_button);
              holder.firstButton.setTextColor(Color.WHITE);
            }
            // A new listener bound to this entry replaces any listener left on a recycled button.
            holder.firstButton.setOnClickListener(new OrderFirstButtonClickListener(this, orderItem));
          }
          else 
          {
            holder.firstButton.setVisibility(View.GONE);
          }
          if (orderItem.actions.size() > 1 && orderItem.actions.get(1) != null)
          {
            holder.secondButton.setVisibility(View.VISIBLE);
            holder.secondButton.setText(((ActionItem)orderItem.actions.get(1)).title);
            if ((((ActionItem)orderItem.actions.get(1)).actionType == 244) || (((ActionItem)orderItem.actions.get(1)).actionType == 245))
            {
              holder.secondButton.setBackgroundResource(R.drawable.order_button_light);
              holder.secondButton.setTextColor(this.activity.getResources().getColor(R.color.counter_text));
            }
            else
            {
              holder.secondButton.setBackgroundResource(R.drawable.order_button);
              holder.secondButton.setTextColor(Color.WHITE);
            }
            holder.secondButton.setOnClickListener(new OrderSecondButtonClickListener(this, orderItem));
          }
          else
          {
            holder.secondButton.setVisibility(View.GONE);
          }
        } else {
          // With no action list, both buttons are hidden, since a recycled row may still show
          // them.
          holder.firstButton.setVisibility(View.GONE);
          holder.secondButton.setVisibility(View.GONE);
        }
        // The whole row also gets its own click listener for this entry, set anew on each bind.
        convertView.setOnClickListener(new OrderItemClickListener(this, orderItem));
      }
      else
      {
        OrderSummaryViewHolder summaryHolder;
        // Summary rows follow the same reuse rule: a tagged recycled view is reused, otherwise the
        // summary layout is inflated.
        if ((convertView == null) || (convertView.getTag() == null))
        {
          summaryHolder = new OrderSummaryViewHolder(this);
          convertView = this.inflater.inflate(R.layout.weshop_order_detail_summary, null);
          summaryHolder.receiverNameText = ((TextView)convertView.findViewById(R.id.orderReceiverName));
          summaryHolder.receiverPhoneText = ((TextView)convertView.findViewById(R.id.orderReceiverPhone));
          summaryHolder.receiverAddressText = ((TextView)convertView.findViewById(R.id.orderReceiverAddress));
          summaryHolder.orderNumberText = ((TextView)convertView.findViewById(R.id.orderNumber));
          summaryHolder.orderTimeText = ((TextView)convertView.findViewById(R.id.orderTime));
        }
        else
        {
          summaryHolder = (OrderSummaryViewHolder)convertView.getTag();
        }
        // Summary fields come from the order detail as a whole, not from the entry at this
        // position, so every summary row shows the same receiver and order data.
        summaryHolder.receiverNameText.setText(this.detail.receiver.name);
        summaryHolder.receiverPhoneText.setText(this.detail.receiver.phone);
        summaryHolder.receiverAddressText.setText(this.detail.receiver.address);
        summaryHolder.orderNumberText.setText(this.detail.orderInfo.number);
        summaryHolder.orderTimeText.setText(this.detail.orderInfo.time);
      }
    }
    return convertView;
  }
}
