/*
 * List adapter for the user's orders, with each row showing one OrderGroup. A row holds the group
 * title, the image and price of the first item, the group total, the item count, and up to two
 * action buttons from the group's first two actions. Rows are reused through an OrderViewHolder
 * stored as the view's tag. Each bind attaches new click listeners for the actions and the row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderAdapter extends BaseOrderAdapter {
   BaseActivity activity;
   private LayoutInflater inflater;
   /**
    * The list passed to the constructor replaces this initial empty list. OrderListUpdateRunnable
    * may later reassign it and then call notifyDataSetChanged.
    */
   ArrayList orders = new ArrayList();
   final WeShopMyOrderView orderView;

   public OrderAdapter(WeShopMyOrderView orderView, BaseActivity context, OrderSource source, ArrayList orderList) {
      super(context, source, orderList);
      this.orderView = orderView;
      this.activity = context;
      this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      this.orders = orderList;
   }

   public final int getCount() {
      return this.orders.size();
   }

   public final Object getItem(int position) {
      return this.orders.get(position);
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getItemView(int position, View v, ViewGroup parent) {
      OrderGroup og = (OrderGroup)this.orders.get(position);
      // A group without a positive id or without items is not bound, and the passed view is
      // returned unchanged.
      if(og != null && og.id > 0 && og.items != null && og.items.size() > 0) {
         OrderViewHolder holder;
         // A view with a tag was inflated here before, so its holder is reused instead of looking
         // up the children again.
         if(v != null && v.getTag() != null) {
            holder = (OrderViewHolder)v.getTag();
         } else {
            holder = new OrderViewHolder(this.orderView);
            v = this.inflater.inflate(R.layout.myorder_listview_item, null);
            holder.name = (TextView)v.findViewById(R.id.name);
            holder.image = (ImageView)v.findViewById(R.id.image);
            holder.status = (TextView)v.findViewById(R.id.status);
            holder.price = (TextView)v.findViewById(R.id.price);
            holder.count = (TextView)v.findViewById(R.id.count);
            holder.countName = (TextView)v.findViewById(R.id.countName);
            holder.firstAction = (TextView)v.findViewById(R.id.action1);
            holder.secondAction = (TextView)v.findViewById(R.id.action2);
            v.setTag(holder);
         }

         holder.name.setText(og.title);
         this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, ((OrderItem)og.items.get(0)).imageUrl, 0, 0), holder.image, 0, 0, null, 0);
         holder.status.setText(og.statusText);
         holder.price.setText(((OrderItem)og.items.get(0)).price.format());
         holder.count.setText(og.total.format());
         // Each "#" in the string resource becomes the item count, so a group of 3 items puts "3"
         // in its place.
         holder.countName.setText(this.activity.getString(R.string.myorder_orderitem_count_name).replace("#", String.valueOf(og.items.size())));
         if(og.actions != null && og.actions.size() > 0) {
            holder.firstAction.setVisibility(View.VISIBLE);
            holder.firstAction.setText(((ActionItem)og.actions.get(0)).title);
            holder.firstAction.setOnClickListener(new FirstActionClickListener(this, og));
         } else {
            holder.firstAction.setVisibility(View.GONE);
         }

         // A second action is shown only when at least two exist. A reused row hides any button
         // the new group lacks.
         if(og.actions != null && og.actions.size() >= 2) {
            holder.secondAction.setVisibility(View.VISIBLE);
            holder.secondAction.setText(((ActionItem)og.actions.get(1)).title);
            holder.secondAction.setOnClickListener(new SecondActionClickListener(this, og));
         } else {
            holder.secondAction.setVisibility(View.GONE);
         }

         v.setOnClickListener(new OrderItemClickListener(this, og));
      }

      return v;
   }
}
