/*
 * Supplies the detail page's top image list. Each row is a full-width image, loaded through the
 * activity's image loader from a server URL built for that size. Rows are recycled, with the
 * ImageView itself stored as the row's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopDetailPageView;

import java.util.List;

public final class ImageAdapter extends BaseAdapter
{
	private List items;
	private LayoutInflater inflater;
	private WeShopDetailPageView detailView;

	public ImageAdapter(WeShopDetailPageView detailView, List imageList)
	{
		this.detailView = detailView;
		this.items = imageList;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView image;

		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.view_detail_top_list_item, null);
			image = (ImageView) convertView.findViewById(R.id.image);
			image.getLayoutParams().width = WeShopDetailPageView.getActivity(detailView).screenWidth;
			// The height is 739/1000 of the screen width. With a 1080-pixel screen that is
			// 1080*739/1000 = 798 pixels, since integer division drops the fraction.
			image.getLayoutParams().height = WeShopDetailPageView.getActivity(detailView).screenWidth * 739 / 1000;
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Tagging the ImageView lets a recycled row skip findViewById.
			convertView.setTag(image);
		}
		else
		{
			image = (ImageView) convertView.getTag();
		}

		// The URL and the loader both ask for the same width and height as the view. Each item is
		// cast to String, so the list must hold image path strings.
		String codeUrl = ApiClient.getImageUrl(WeShopDetailPageView.getActivity(detailView),
				(String) items.get(position), WeShopDetailPageView.getActivity(detailView).screenWidth,
				WeShopDetailPageView.getActivity(detailView).screenWidth * 739 / 1000);
		WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView), codeUrl,
				image, WeShopDetailPageView.getActivity(detailView).defaultImage, WeShopDetailPageView.getActivity(detailView).screenWidth,
				WeShopDetailPageView.getActivity(detailView).screenWidth * 739 / 1000, null, 0);

		return convertView;
	}
}
