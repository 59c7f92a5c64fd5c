/*
 * Builds a vertical layout with a four-column category grid above a three-column image grid. Every
 * load starts the same Runnable on a new thread while a loading dialog shows. load sets the page,
 * reset and loading fields before the thread starts, and the task and its UI-thread follow-ups
 * read and write them back through the static accessors. onLoadSuccess moves the result to the
 * handler's thread. showResponseDialog ends a failed load by dismissing the dialog and clearing
 * loading. The static accessors are the helper classes' only way into the private state.
 */
package cn.zhui.client666223.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.GalleryModel;
import unnamed.GridItemAdapter;
import unnamed.GridDialogClickListener;
import unnamed.GridLoadTask;
import unnamed.GridRefreshTask;
import unnamed.GridScrollListener;
import unnamed.LoadingDialog;
import unnamed.ScrollStateListener;

/**
 * A grid page: the images of an action item's content list in a grid of square cells, under the
 * list's categories; a category or an image item loads the grid again for it, and its end on
 * screen loads its next page. Its load (GridLoadTask) runs on a worker thread under a loading dialog.
 */
public class CListGridView extends LinearLayout {
	/**
	 * Columns of the image grid. getCellSize divides the screen width by it with integer division:
	 * a 1080-pixel screen gives 360-pixel cells, and a 1000-pixel one gives 333.
	 */
	private static final int COLUMNS = 3;
	private final BaseActivity activity;
	/**
	 * A Handler built without a Looper binds to the thread that constructs the view, so everything
	 * posted to it runs there.
	 */
	private final Handler handler = new Handler();
	/**
	 * One Runnable object serves every load; each load wraps it in a fresh Thread rather than
	 * reusing a thread.
	 */
	private final Runnable loadTask = new GridLoadTask(this);
	private final Dialog loadingDialog;
	private final GridView categoryView;
	private final GridView gridView;
	private final ArrayList recordList = new ArrayList();
	private final ArrayList imageItemList = new ArrayList();
	private ArrayList categories = new ArrayList();
	private ActionItem requestParams;
	private GalleryModel result;
	/**
	 * The page being loaded or last loaded. It starts at 1, so the constructor's load fetches the
	 * first page.
	 */
	private int page = 1;
	private int selectedIndex;
	private boolean loading;
	/**
	 * True when the coming result should replace the shown entries instead of adding to them. It
	 * starts true for the constructor's first load.
	 */
	private boolean reset = true;
	private boolean firstLoad = true;

	public CListGridView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.requestParams = item;
		setOrientation(VERTICAL);
		this.categoryView = new GridView(activity);
		this.categoryView.setNumColumns(4);
		addView(this.categoryView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.gridView = new GridView(activity);
		this.gridView.setNumColumns(COLUMNS);
		this.gridView.setOnScrollListener(new ScrollStateListener(new GridScrollListener(this)));
		addView(this.gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.loadingDialog = LoadingDialog.create(activity);
		// The first load starts here, before initCategories or any listener has run. It relies on
		// the field defaults page 1 and reset true.
		this.loadingDialog.show();
		new Thread(this.loadTask).start();
	}

	/** Shows the list's categories, the first one chosen. */
	public void initCategories(ArrayList categories) {
		this.categories = categories;
		this.categoryView.setAdapter(new GridItemAdapter(this, categories));
	}

	/** Shows the chosen category anew; the categories stay as they came first. */
	public static void refreshCategories(CListGridView view, ArrayList categories) {
		if (view.categoryView.getAdapter() != null)
			((GridItemAdapter) view.categoryView.getAdapter()).notifyDataSetChanged();
	}

	public static void setCurrentCategory(CListGridView view, ActionItem category) {
		// indexOf gives -1 when the category is not among the categories held now.
		view.selectedIndex = view.categories.indexOf(category);
		view.requestParams = category;
	}

	/** Loads the grid of the chosen category from its first page. */
	public static void loadCategory(CListGridView view) {
		load(view, 1);
	}

	/** Loads the grid's next page, while pages remain and no load runs. */
	public static void loadNextPage(CListGridView view) {
		// result must already be set by a finished load before this runs. With pageCount 3, pages
		// 2 and 3 are loaded, then page 3 stops here because 3 < 3 is false.
		if (!view.loading && view.page < view.result.pageInfo.pageCount)
			load(view, view.page + 1);
	}

	/** Loads the page: the first replaces the shown entries, a later one adds to them. */
	private static void load(CListGridView view, int page) {
		// The fields are written before the thread starts, so the task sees them. For example,
		// load(view, 2) sets page 2, reset false and loading true.
		view.page = page;
		view.reset = page == 1;
		view.loading = true;
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	/** Hands a fetched page to the UI thread. */
	public static void onLoadSuccess(CListGridView view) {
		// Runs on the worker thread; the posted task then runs on the thread the handler belongs
		// to.
		view.handler.post(new GridRefreshTask(view));
	}

	/**
	 * A load whose answer failed: its message, with the actions that it offers and a retry where
	 * it allows one.
	 */
	public void showResponseDialog(Context context, ActionResponse response) {
		// Clearing loading here lets loadNextPage start a new load even while this dialog is still
		// open.
		this.loadingDialog.dismiss();
		this.loading = false;
		// The entries are kept and given to the click listener as well, so it can match a tapped
		// position to its entry.
		CharSequence[] entries = response.choices(context);
		new AlertDialog.Builder(context).setTitle(response.message)
				.setItems(entries, new GridDialogClickListener(this, response, context, entries)).show();
	}

	public static BaseActivity getActivity(CListGridView view) {
		return view.activity;
	}

	/** The width and height of a grid cell: a column of the screen. */
	public static int getCellSize(CListGridView view) {
		return view.activity.screenWidth / COLUMNS;
	}

	/** The parameters added to each request of the grid; none of their own. */
	public static String getExtraParam(CListGridView view) {
		return "";
	}

	public static ActionItem getRequestParams(CListGridView view) {
		return view.requestParams;
	}

	public static GridView getGridView(CListGridView view) {
		return view.gridView;
	}

	public static ArrayList getRecordList(CListGridView view) {
		return view.recordList;
	}

	public static ArrayList getImageItemList(CListGridView view) {
		return view.imageItemList;
	}

	public static Runnable getLoadTask(CListGridView view) {
		return view.loadTask;
	}

	public static Dialog getLoadingDialog(CListGridView view) {
		return view.loadingDialog;
	}

	public static Handler getUiHandler(CListGridView view) {
		return view.handler;
	}

	public static GalleryModel getResult(CListGridView view) {
		return view.result;
	}

	public static void setResult(CListGridView view, GalleryModel result) {
		view.result = result;
	}

	public static int getPage(CListGridView view) {
		return view.page;
	}

	public static void setPage(CListGridView view, int page) {
		view.page = page;
	}

	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	public static boolean isReset(CListGridView view) {
		return view.reset;
	}

	public static void setReset(CListGridView view, boolean reset) {
		view.reset = reset;
	}

	public static void setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
	}

	public static void setFirstLoad(CListGridView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}
}
