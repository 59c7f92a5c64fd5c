/*
 * Keeps the device's photos and the chosen ones in two linked structures. Selection holds the ids
 * with a parallel list of ticks, and photoList holds the chosen photos in picking order ahead of a
 * camera entry. The constructor fills both from the media store and the incoming pictures, and
 * each tap, camera shot or other change ends in showCount, which updates the counter and both
 * grids. Adapters and listeners outside the class reach this state through the static accessors.
 */
package cn.zhui.client666223.view;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import cn.zhui.client666223.AlbumActivity;
import cn.zhui.client666223.R;
import unnamed.AlbumAdapter;
import unnamed.AlbumDoneClickListener;
import unnamed.AlbumViewHost;
import unnamed.ApiClient;
import unnamed.MediaItem;
import unnamed.PhotoGridAdapter;
import unnamed.PicInfo;

/**
 * The photo picker: the device's photos to tick, up to nine, the chosen ones in a row above (a tap
 * on one takes it out), their count, and the camera, whose shot joins them. Opened by the
 * evaluation with the pictures that it holds ("SelectedPics"), it hands the chosen ones back.
 */
public class WeShopAlbumView extends LinearLayout implements AdapterView.OnItemClickListener {
	/** The device's photos (their media store ids) and which of them are chosen. */
	public static final class Selection {
		public final ArrayList paths = new ArrayList();
		/**
		 * Same length and order as paths: entry i tells whether photo i is chosen.
		 */
		public final ArrayList selected = new ArrayList();
	}

	private final AlbumActivity activity;
	/** The chosen photos, and last the entry of the camera, that shows no cell. */
	private final ArrayList photoList = new ArrayList();
	private final Selection selectedState = new Selection();
	private final BaseAdapter gridAdapter;
	private final BaseAdapter previewAdapter;
	private final TextView countText;
	/**
	 * Shifts 10 pixels sideways; with the duration and interpolator set below, it shakes the
	 * counter when a tenth photo is refused.
	 */
	private final Animation shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
	private int count;
	private String cameraPath;

	public WeShopAlbumView(AlbumActivity activity) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		inflate(activity, R.layout.weshop_album, this);
		// The camera entry goes in first and stays last, because every chosen photo is inserted at
		// size() - 1, just before it.
		photoList.add(new MediaItem(0, ""));
		Cursor cursor = photos(activity);
		while (cursor != null && cursor.moveToNext()) {
			selectedState.paths.add(cursor.getString(0));
			// Every photo starts unticked; the cursor's first column is the id that photos asks
			// for.
			selectedState.selected.add(false);
		}
		if (cursor != null)
			cursor.close();
		ArrayList picked = activity.getIntent().getParcelableArrayListExtra("SelectedPics");
		for (int i = 0; picked != null && i < picked.size(); i++) {
			// Each picture is matched by the last path segment of its URI against the stored ids;
			// a picture not found among the device's photos is dropped.
			int at = selectedState.paths.indexOf(Uri.parse(((PicInfo) picked.get(i)).path).getLastPathSegment());
			if (at >= 0) {
				selectedState.selected.set(at, true);
				photoList.add(photoList.size() - 1, new MediaItem(1, (String) selectedState.paths.get(at)));
			}
		}
		countText = (TextView) findViewById(R.id.albumCount);
		shakeAnimation.setDuration(500);
		// Four cycles over 500 ms, so the counter swings back and forth four times.
		shakeAnimation.setInterpolator(new CycleInterpolator(4));
		previewAdapter = new AlbumAdapter(this);
		((GridView) findViewById(R.id.albumPreview)).setAdapter(previewAdapter);
		gridAdapter = new PhotoGridAdapter(this);
		GridView grid = (GridView) findViewById(R.id.albumPhotos);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(this);
		findViewById(R.id.albumCamera).setOnClickListener(new AlbumViewHost(this).cameraClickListener());
		findViewById(R.id.albumDone).setOnClickListener(new AlbumDoneClickListener(this));
		showCount();
	}

	/** A tap on a device photo ticks it into the chosen ones, or takes it out. */
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		String path = (String) selectedState.paths.get(position);
		if ((Boolean) selectedState.selected.get(position)) {
			selectedState.selected.set(position, false);
			// Walks backwards from the last chosen photo and skips the camera entry, so a removal
			// never shifts an index that is still to be visited.
			for (int i = photoList.size() - 2; i >= 0; i--)
				if (((MediaItem) photoList.get(i)).path.equals(path))
					photoList.remove(i);
		} else if (photoList.size() < 10) {
			// Reached only while photoList holds fewer than 10 entries, that is, at most eight
			// chosen photos plus the camera entry; after this add nine are chosen, and the next
			// tap shakes instead.
			selectedState.selected.set(position, true);
			photoList.add(photoList.size() - 1, new MediaItem(1, path));
		} else {
			countText.startAnimation(shakeAnimation);
			// A refused tap changes nothing, so the count and the grids are left as they are.
			return;
		}
		showCount();
	}

	/** The camera's shot, written to the camera path: it joins the device's photos, chosen. */
	public void addCameraPhoto() {
		ContentValues values = new ContentValues();
		// The file name includes the current time in milliseconds, giving each shot a new name.
		values.put(MediaStore.Images.Media.DISPLAY_NAME, "camera" + System.currentTimeMillis() + ".jpg");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		if (uri == null)
			return;
		try {
			InputStream in = new FileInputStream(cameraPath);
			OutputStream out = activity.getContentResolver().openOutputStream(uri);
			byte[] buffer = new byte[8192];
			// Copies in 8 KB blocks until read returns no more bytes.
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
			out.close();
		} catch (IOException e) {
			ApiClient.logError("ZhuiDebug", "Could not store the photo.", e);
		}
		// The shot goes first among the device's photos, matching the newest-first order of
		// photos, and is ticked.
		selectedState.paths.add(0, uri.getLastPathSegment());
		selectedState.selected.add(0, true);
		photoList.add(photoList.size() - 1, new MediaItem(1, uri.getLastPathSegment()));
		showCount();
	}

	private void showCount() {
		count = previewAdapter.getCount();
		countText.setText(count + "/9");
		previewAdapter.notifyDataSetChanged();
		gridAdapter.notifyDataSetChanged();
	}

	public static AlbumActivity getActivity(WeShopAlbumView view) {
		return view.activity;
	}

	public static ArrayList getPhotoList(WeShopAlbumView view) {
		return view.photoList;
	}

	public static Selection getSelectedState(WeShopAlbumView view) {
		return view.selectedState;
	}

	public static BaseAdapter getGridAdapter(WeShopAlbumView view) {
		return view.gridAdapter;
	}

	public static BaseAdapter getPreviewAdapter(WeShopAlbumView view) {
		return view.previewAdapter;
	}

	public static TextView getCountText(WeShopAlbumView view) {
		return view.countText;
	}

	public static void setCount(WeShopAlbumView view, int count) {
		view.count = count;
	}

	public static String getCameraPath(WeShopAlbumView view) {
		return view.cameraPath;
	}

	public static void setCameraPath(WeShopAlbumView view, String path) {
		view.cameraPath = path;
	}

	public static View getShakeTarget(WeShopAlbumView view) {
		return view.countText;
	}

	public static Animation getShakeAnimation(WeShopAlbumView view) {
		return view.shakeAnimation;
	}

	/** The device's photos by their media store ids, the newest first. */
	static Cursor photos(Context context) {
		// Only the id column is requested; the content resolver may return null, which the
		// constructor handles.
		return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
	}
}
