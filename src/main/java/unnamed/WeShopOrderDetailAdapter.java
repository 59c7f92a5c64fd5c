package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.view.WeShopOrderDetailPage;

/**
 * List adapter for one order detail. Each entry in detail.items becomes either an order-item row
 * or the order summary row.
 */
public final class WeShopOrderDetailAdapter extends BaseAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  private OrderDetail detail;

  public WeShopOrderDetailAdapter(WeShopOrderDetailPage page, BaseActivity paramBaseActivity, OrderDetail paramOrderDetail)
  {
    this.activity = paramBaseActivity;
    // The inflater comes from the activity passed in. The page argument is not kept.
    this.inflater = ((LayoutInflater)paramBaseActivity.getSystemService("layout_inflater"));
    this.detail = paramOrderDetail;
  }

  public final int getCount()
  {
    // Assumes detail and its items list are non-null. The row count always equals the list size.
    return this.detail.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.detail.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // Ids are positions, so they shift when entries are inserted or removed.
    return paramInt;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // A null entry skips both branches and returns convertView exactly as it was passed in.
    OrderItem localOrderItem = (OrderItem)this.detail.items.get(position);
    if (localOrderItem != null)
    {
      // Entries with product data are order items; the others show the order summary.
      if (localOrderItem.product != null)
      {
        OrderItemViewHolder holder;
        // A recycled view is reused only when it carries a tag. Otherwise a new row is inflated
        // and its child views are looked up.
        if ((convertView == null) || (convertView.getTag() == null))
        {
          holder = new OrderItemViewHolder(this);
          convertView = this.inflater.inflate(2130903209, null);
          holder.imageView = ((ImageView)convertView.findViewById(2131362305));
          holder.tagText = ((TextView)convertView.findViewById(2131362507));
          holder.titleText = ((TextView)convertView.findViewById(2131362458));
          holder.subtitleText = ((TextView)convertView.findViewById(2131362521));
          holder.priceText = ((TextView)convertView.findViewById(2131362133));
          holder.quantityText = ((TextView)convertView.findViewById(2131362459));
          holder.firstButton = ((TextView)convertView.findViewById(2131362460));
          holder.secondButton = ((TextView)convertView.findViewById(2131362461));
        }
        else {
          holder = (OrderItemViewHolder)convertView.getTag();
        }

        // The image is requested with zero size values and no callback.
        this.activity.imageLoader.displayImage(this.activity, ApiClient.getImageUrl(this.activity, localOrderItem.imageUrl, 0), holder.imageView, 0, 0, null, 0);
        // The tag label shows only for non-null, non-empty text. Visibility 0 shows it and 8
        // removes it from the layout.
        if ((localOrderItem.tagText != null) && (!localOrderItem.tagText.equals(""))) {
          holder.tagText.setVisibility(0);
          holder.tagText.setText(localOrderItem.tagText);
        } else {
          holder.tagText.setVisibility(8);
        }
        holder.titleText.setText(localOrderItem.title);
        holder.subtitleText.setText(localOrderItem.subtitle);
        holder.priceText.setText(localOrderItem.price.format());
        // The quantity reads as a prefix string resource followed by the raw count, for example
        // the prefix then 3.
        holder.quantityText.setText(this.activity.getString(2131165553) + localOrderItem.quantity);
        // At most two action buttons are shown. Each appears only when the list holds a non-null
        // action at that index. Actions beyond the second are not displayed.
        if (localOrderItem.actions != null)
        {
          if (localOrderItem.actions.size() > 0 && localOrderItem.actions.get(0) != null) {
            holder.firstButton.setVisibility(0);
            holder.firstButton.setText(((ActionItem)localOrderItem.actions.get(0)).title);
            // Action types 244 and 245 get one background and a colour resource. All other types
            // get the other background with white text.
            if ((((ActionItem)localOrderItem.actions.get(0)).actionType == 244) || (((ActionItem)localOrderItem.actions.get(0)).actionType == 245))
            {
              holder.firstButton.setBackgroundResource(2130837549);
              holder.firstButton.setTextColor(this.activity.getResources().getColor(2131230817));
            }
            else
            {
              holder.firstButton.setBackgroundResource(2130837565);
              holder.firstButton.setTextColor(-1);
            }
            holder.firstButton.setOnClickListener(new OrderFirstButtonClickListener(this, localOrderItem));
          }
          else 
          {
            holder.firstButton.setVisibility(8);
          }
          if (localOrderItem.actions.size() > 1 && localOrderItem.actions.get(1) != null)
          {
            holder.secondButton.setVisibility(0);
            holder.secondButton.setText(((ActionItem)localOrderItem.actions.get(1)).title);
            if ((((ActionItem)localOrderItem.actions.get(1)).actionType == 244) || (((ActionItem)localOrderItem.actions.get(1)).actionType == 245))
            {
              holder.secondButton.setBackgroundResource(2130837549);
              holder.secondButton.setTextColor(this.activity.getResources().getColor(2131230817));
            }
            else
            {
              holder.secondButton.setBackgroundResource(2130837565);
              holder.secondButton.setTextColor(-1);
            }
            holder.secondButton.setOnClickListener(new OrderSecondButtonClickListener(this, localOrderItem));
          }
          else
          {
            holder.secondButton.setVisibility(8);
          }
        } else {
          holder.firstButton.setVisibility(8);
          holder.secondButton.setVisibility(8);
        }
        // The row click listener is replaced on every bind, so a reused view never keeps an
        // earlier item.
        convertView.setOnClickListener(new OrderItemClickListener(this, localOrderItem));
      }
      else
      {
        OrderSummaryViewHolder summaryHolder;
        if ((convertView == null) || (convertView.getTag() == null))
        {
          summaryHolder = new OrderSummaryViewHolder(this);
          convertView = this.inflater.inflate(2130903210, null);
          summaryHolder.receiverNameText = ((TextView)convertView.findViewById(2131362522));
          summaryHolder.receiverPhoneText = ((TextView)convertView.findViewById(2131362523));
          summaryHolder.receiverAddressText = ((TextView)convertView.findViewById(2131362524));
          summaryHolder.orderNumberText = ((TextView)convertView.findViewById(2131362525));
          summaryHolder.orderTimeText = ((TextView)convertView.findViewById(2131362526));
        }
        else
        {
          summaryHolder = (OrderSummaryViewHolder)convertView.getTag();
        }
        // The summary row reads from the detail, not from the entry, so detail.receiver and
        // detail.orderInfo must be non-null.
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
