/*
 * Backs the action list shown in the image viewer. Each row inflates the action layout, caches its
 * icon and label in a holder, and then takes its icon, text and click handler from the item's
 * action type. The home and execute listeners reach the activity and context through this
 * adapter's package-visible fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client666223.ImageViewerActivity;
import cn.zhui.client666223.R;

import java.util.ArrayList;

public final class ActionListAdapter extends BaseAdapter {
    
    /**
     * Package-visible so the execute listener can read the viewer activity and its source id.
     */
    final ImageViewerActivity activity;
    Context context;
    /**
     * Every element must be an ActionItem, because getView casts it.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    
    public ActionListAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public final long getItemId(int id) {
        // The row position doubles as the item id.
        return id;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ActionViewHolder holder;
        // A recycled view is reused only when its tag is an ActionViewHolder; otherwise a fresh
        // row is inflated and tagged with a new holder.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ActionViewHolder)) {
            holder = new ActionViewHolder(this);
            convertView = inflater.inflate(R.layout.actionlist, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.IView);
            holder.label = (TextView) convertView.findViewById(R.id.TvwText);
            convertView.setTag(holder);
        } else {
            holder = (ActionViewHolder) convertView.getTag();
        }
        // Only type 100 gets the home icon, text and listener, and 105 the execute ones; any other
        // type gets no changes here.
        switch (((ActionItem) items.get(position)).actionType) {
            case 100:
                holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ic_caidan_home));
                holder.label.setText(activity.getResources().getString(R.string.home));
                convertView.setOnClickListener(new HomeClickListener(this));
                break;
            case 105:
                holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ic_caidan_exec));
                holder.label.setText(activity.getResources().getString(R.string.doit));
                convertView.setOnClickListener(new ExecuteClickListener(this));
                break;
        }
        return convertView;
    }
}
