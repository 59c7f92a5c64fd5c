/*
 * Builds a new 160-pixel-tall, center-cropped ImageView for every position and never reuses
 * convertView. The last position is always the add cell, which opens PicPickClickListener, so the
 * list's final entry is never drawn as a picture.
 */
package unnamed;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopEvaluationView;

/** The picked pictures, dimmed until uploaded, and last (the list's last entry) a cell that picks more. */
public final class SelectedPicAdapter extends BaseAdapter {
	private WeShopEvaluationView view;
	private ArrayList pics;

	public SelectedPicAdapter(WeShopEvaluationView view, ArrayList pics) {
		this.view = view;
		this.pics = pics;
	}

	/**
	 * The cast requires a PicInfo entry. getView never reads the last entry through this, since it
	 * draws the add cell there.
	 */
	public PicInfo getPic(int position) {
		return (PicInfo) this.pics.get(position);
	}

	public int getCount() {
		return this.pics.size();
	}

	public Object getItem(int position) {
		return position < this.pics.size() ? this.pics.get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = new ImageView(parent.getContext());
		image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		if (position == this.pics.size() - 1) {
			image.setImageResource(R.drawable.evaluation_add_pic);
			image.setOnClickListener(new PicPickClickListener(this.view));
		} else {
			image.setImageURI(Uri.parse(getPic(position).path));
			// A picture is drawn at full strength only at progress 100; any other value, such as
			// 60, draws it at alpha 0.4.
			image.setAlpha(getPic(position).progress == 100 ? 1f : 0.4f);
		}
		return image;
	}
}
