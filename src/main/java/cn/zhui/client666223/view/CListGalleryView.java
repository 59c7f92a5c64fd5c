/*
 * A gallery page of an action item's records. The constructor inflates clist_gallery and sizes the
 * images; load shows a loading dialog and runs loadTask on a new thread, and reload does the same
 * for the current category's first page. postRefresh sets the activity's page callbacks, posts
 * GalleryRefreshTask to the GalleryHandler and sets a selection listener holding the current
 * model. Page, page count, model, records and flags are shared with these tasks and listeners
 * through the static accessors.
 */
package cn.zhui.client666223.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.GalleryDialogClickListener;
import unnamed.GalleryHandler;
import unnamed.GalleryItemSelectedListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryModel;
import unnamed.GalleryRecordClickListener;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryRefreshTask;
import unnamed.GalleryTextAdapter;
import unnamed.GalleryUpdateCallback;
import unnamed.LoadingDialog;

/**
 * A gallery page: the item's records (or images) from the server side by side, one at a time,
 * each with its image and texts, under a bar of categories to switch between. The next page loads
 * when the last loaded record is reached.
 */
public class CListGalleryView extends LinearLayout {
	public final GalleryHandler handler;
	private final BaseActivity activity;
	private ActionItem actionItem;
	private final String extraParam = "";
	private final GalleryLoadTask loadTask;
	private LoadingDialog loadingDialog;
	private GalleryModel model;
	private final ArrayList records = new ArrayList();
	private final ArrayList imageItems = new ArrayList();
	private final ArrayList categories = new ArrayList();
	private final Gallery gallery;
	private final GridView categoryGrid;
	private final int imageWidth;
	private final int imageHeight;
	/**
	 * Pages count from 1; pageCount comes from setModel.
	 */
	private int page = 1;
	private int pageCount;
	/**
	 * The current action's place in the categories, or -1 when it is not among them.
	 */
	private int selectedIndex = -1;
	private boolean loading;
	/**
	 * True while the next load replaces the shown records rather than adding to them; reload sets
	 * it again.
	 */
	private boolean clearOnLoad = true;
	private boolean firstLoad = true;

	public CListGalleryView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.actionItem = item;
		this.handler = new GalleryHandler(this);
		this.loadTask = new GalleryLoadTask(this);
		inflate(activity, R.layout.clist_gallery, this);
		this.gallery = (Gallery) findViewById(R.id.galleryView);
		this.gallery.setOnItemClickListener(new GalleryRecordClickListener(this));
		this.categoryGrid = (GridView) findViewById(R.id.galleryCategories);
		// The image is four fifths of the screen width, at 4:3. Example: a 720 pixel screen gives
		// 576 by 432, with integer division.
		this.imageWidth = activity.screenWidth * 4 / 5;
		this.imageHeight = this.imageWidth * 3 / 4;
	}

	/** Loads the first page, with the loading dialog meanwhile. */
	public void load() {
		// A new dialog each load; reload shows this one again, so load or setLoadingDialog must
		// come before reload.
		this.loadingDialog = LoadingDialog.create(activity);
		this.loadingDialog.show();
		new Thread(this.loadTask).start();
	}

	/** Shows the categories of a first page, the current one marked. */
	public void initCategories(ArrayList items) {
		this.categories.clear();
		this.categories.addAll(items);
		// One column per category, at least one so an empty list still sets a valid count; an
		// empty list hides the grid.
		this.categoryGrid.setNumColumns(Math.max(1, items.size()));
		this.categoryGrid.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
		// The adapter gets the categories list itself, so updateCategories can change it in place
		// and notify.
		this.categoryGrid.setAdapter(new GalleryTextAdapter(this, this.categories));
	}

	public static void updateCategories(CListGalleryView view, ArrayList items) {
		// An empty list leaves the shown categories; the adapter cast needs initCategories to have
		// run.
		if (items.isEmpty())
			return;
		view.categories.clear();
		view.categories.addAll(items);
		((GalleryTextAdapter) view.categoryGrid.getAdapter()).notifyDataSetChanged();
	}

	/** A failed answer: its message, its actions to choose from and, unless it says not, a retry. */
	public void showActionDialog(Context context, ActionResponse result) {
		// Example: two actions with retry allowed give three rows, retry last at index 2; unlike
		// the action page there is no cancel row.
		int count = result.actions.size() + (result.noRetry ? 0 : 1);
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++)
			items[i] = ((ActionItem) result.actions.get(i)).title;
		if (!result.noRetry)
			items[count - 1] = context.getString(R.string.retry);
		new AlertDialog.Builder(context).setTitle(result.message)
				.setItems(items, new GalleryDialogClickListener(this, result, context, items)).show();
	}

	/** Loads the first page of the current action again, in place of what shows. */
	public static void reload(CListGalleryView view) {
		view.page = 1;
		view.clearOnLoad = true;
		// indexOf compares with equals, and gives -1 when the action is not a category.
		view.selectedIndex = view.categories.indexOf(view.actionItem);
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	/** Shows the model just loaded, on the UI thread; its selection may load the next page. */
	public static void postRefresh(CListGalleryView view) {
		// the page's hooks need a model: the menu's refresh reloads it, and its title shows on return
		view.activity.setPageCallbacks(new GalleryRefreshCallback(view), new GalleryUpdateCallback(view));
		view.handler.post(new GalleryRefreshTask(view));
		// Each refresh sets a new listener with the model of this moment, replacing the last one.
		view.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(view, view.model));
	}

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CListGalleryView view) {
		return view.actionItem;
	}

	/** The category to show: the action that the next load asks for. */
	public static void setCurrentAction(CListGalleryView view, ActionItem item) {
		// Only stored; nothing loads here.
		view.actionItem = item;
	}

	public static String getExtraParam(CListGalleryView view) {
		return view.extraParam;
	}

	public static Gallery getGallery(CListGalleryView view) {
		return view.gallery;
	}

	public static int getImageWidth(CListGalleryView view) {
		return view.imageWidth;
	}

	public static int getImageHeight(CListGalleryView view) {
		return view.imageHeight;
	}

	public static ArrayList getRecords(CListGalleryView view) {
		return view.records;
	}

	public static ArrayList getImageItems(CListGalleryView view) {
		return view.imageItems;
	}

	public static GalleryLoadTask getLoadTask(CListGalleryView view) {
		return view.loadTask;
	}

	public static LoadingDialog getLoadingDialog(CListGalleryView view) {
		return view.loadingDialog;
	}

	public static void setLoadingDialog(CListGalleryView view, LoadingDialog dialog) {
		view.loadingDialog = dialog;
	}

	public static GalleryModel getModel(CListGalleryView view) {
		return view.model;
	}

	public static void setModel(CListGalleryView view, GalleryModel model) {
		view.model = model;
		// The page count comes with the model, so model.pageInfo must be set.
		view.pageCount = model.pageInfo.pageCount;
	}

	public static int getPage(CListGalleryView view) {
		return view.page;
	}

	public static void setPage(CListGalleryView view, int page) {
		view.page = page;
	}

	/**
	 * Moves one page on without looking at pageCount.
	 */
	public static void nextPage(CListGalleryView view) {
		view.page++;
	}

	public static int getPageCount(CListGalleryView view) {
		return view.pageCount;
	}

	public static int getSelectedIndex(CListGalleryView view) {
		return view.selectedIndex;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static void setLoading(CListGalleryView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isClearOnLoad(CListGalleryView view) {
		return view.clearOnLoad;
	}

	public static void setClearOnLoad(CListGalleryView view, boolean clear) {
		view.clearOnLoad = clear;
	}

	public static void setFirstLoad(CListGalleryView view, boolean first) {
		view.firstLoad = first;
	}
}
