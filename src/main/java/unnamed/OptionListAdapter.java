/*
 * Binds OptionItem entries to option_list_item rows, which show a label and an icon. The adapter
 * also attaches a click listener chosen by the item's type and a touch listener that knows the
 * row's position. It calls activity.listView during every bind, so the activity's listView must be
 * set before the list is drawn.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.OptionListActivity;
import cn.zhui.client666223.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
    final OptionListActivity activity;
    ArrayList items = new ArrayList();
    private LayoutInflater mInflater;

    public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.items = items;
        this.mInflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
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
        // The id is the item's type code, not its position, so two rows with the same type report
        // the same id.
        return ((OptionItem) this.items.get(position)).type;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OptionItem item = (OptionItem) this.items.get(position);
        // For a null entry, the view passed in is returned without binding anything.
        if (item != null) {
            OptionViewHolder holder;
            // Any tagged view is taken to hold an OptionViewHolder; this adapter uses only one
            // layout.
            if ((convertView != null) && (convertView.getTag() != null)) {
                holder = (OptionViewHolder) convertView.getTag();
            } else {
                holder = new OptionViewHolder(this);
                convertView = this.mInflater.inflate(R.layout.option_list_item, null);
                holder.label = ((TextView) convertView.findViewById(R.id.option_title));
                holder.icon = ((ImageView) convertView.findViewById(R.id.option_icon));
                convertView.setTag(holder);
            }
            holder.label.setText(item.label);
            // Icon resources are named icon_menuN; in this mode icon_menu1 is skipped
            if (this.activity.shiftMenuIcons) {
                // Position 0 maps to icon_menu0 and positions 1 to 5 map to position + 1; for
                // example, position 2 gets icon_menu3. Positions above 5 get no icon set in this
                // mode.
                switch (position) {
                    case 0:
                        holder.icon.setImageResource(ImageUtils.getDrawableId(this.activity, "icon_menu" + position));
                        break;
                    case 1:
                        holder.icon.setImageResource(ImageUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
                        break;
                    case 2:
                        holder.icon.setImageResource(ImageUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
                        break;
                    case 3:
                        holder.icon.setImageResource(ImageUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
                        break;
                    case 4:
                        holder.icon.setImageResource(ImageUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
                        break;
                    case 5:
                        holder.icon.setImageResource(ImageUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
                        break;

                }
            } else {
                // Without shifting, position N always loads icon_menuN.
                holder.icon.setImageResource(
                        ImageUtils.getDrawableId(this.activity, "icon_menu" + position));
            }

            // Types 1, 4 and 6 share NoopOptionClickListener. Types 2, 3, 5 and 7 each get their
            // own handler, and any other type gets no click listener in this call.
            switch (item.type) {
                case 1:
                    convertView.setOnClickListener(new NoopOptionClickListener(this));
                    break;
                case 2:
                    convertView.setOnClickListener(new OpenSettingsClickListener(this));
                    break;
                case 3:
                    convertView.setOnClickListener(new UpdateCheckClickListener(this));
                    break;
                case 4:
                    convertView.setOnClickListener(new NoopOptionClickListener(this));
                    break;
                case 5:
                    convertView.setOnClickListener(new ManageAccountHost(this));
                    break;
                case 6:
                    convertView.setOnClickListener(new NoopOptionClickListener(this));
                    break;
                case 7:
                    convertView.setOnClickListener(new LogoutDialogHost(this));
                    break;

            }
            // The touch listener is given the position, so it is rebuilt on each bind to match the
            // row's current place.
            convertView.setOnTouchListener(new OptionItemTouchListener(this, position));
            // This runs on every row bind, so the list background is reset each time a row is
            // drawn.
            this.activity.listView.setBackgroundResource(R.drawable.bg_card_top);
        }
        return convertView;
    }
}
