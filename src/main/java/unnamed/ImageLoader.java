/*
 * Looks each URL up in a memory cache. On a miss it shows the placeholder, records a new
 * ImageLoadTask against the view and starts it. A load the executor rejects is parked in
 * pendingLoads with all its arguments.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import cn.zhui.client666223.component.RoundImageView;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.RejectedExecutionException;

/**
 * Shows images from the server in image views: from memory where loaded before, else through an
 * ImageLoadTask bound to the view, queued while no worker is free.
 */
public final class ImageLoader {
	/**
	 * Weak keys let an entry go once its view is no longer reachable elsewhere.
	 */
	private static final WeakHashMap tasks = new WeakHashMap();
	final Context context;
	/**
	 * LruCache counts each entry as one by default, so this holds up to 100 bitmaps.
	 */
	final LruCache memoryCache = new LruCache(100);
	final ArrayList pendingLoads = new ArrayList();

	public ImageLoader(Context context) {
		this.context = context;
	}

	/** The load that the view waits for; an older one finds itself replaced. */
	static ImageLoadTask getLoadTask(RoundImageView view) {
		synchronized (tasks) {
			return (ImageLoadTask) tasks.get(view);
		}
	}

	/**
	 * Loads the image at the URL into the view (a RoundImageView), showing the placeholder
	 * meanwhile; see ImageLoadTask for the load modes.
	 */
	public void loadImage(Context context, String url, ImageView view, Bitmap placeholder, int width,
			int height, String urlParam, int loadMode) {
		Bitmap cached;
		synchronized (this.memoryCache) {
			cached = (Bitmap) this.memoryCache.get(url);
		}
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (placeholder != null)
			view.setImageBitmap(placeholder);
		// The task is registered before execute, so the newest task for a view replaces any
		// earlier one in the map, and getLoadTask then returns the newest.
		ImageLoadTask task = new ImageLoadTask(this, (RoundImageView) view);
		synchronized (tasks) {
			tasks.put(view, task);
		}
		try {
			task.execute(context, url, urlParam, width, height, loadMode);
		} catch (RejectedExecutionException busy) {
			PendingLoad pending = new PendingLoad();
			pending.task = task;
			pending.context = context;
			pending.url = url;
			pending.urlParam = urlParam;
			pending.width = width;
			pending.height = height;
			pending.loadMode = loadMode;
			this.pendingLoads.add(pending);
		}
	}

	/** Loads the image at the URL (a path on the server, or a whole address) at its size, with no placeholder. */
	public void loadImage(Context context, String url, ImageView view, int width, int height, String urlParam,
			int loadMode) {
		// This short form first turns the path into an address with getImageUrl at size 0 by 0. It
		// then passes width and height only to the load itself.
		loadImage(context, ApiClient.getImageUrl(context, url, 0, 0), view, null, width, height, urlParam, loadMode);
	}
}
