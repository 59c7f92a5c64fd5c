/*
 * Loading and showing happen in two stages: the constructor only keeps the activity and item and
 * starts an ItemDetailLoadTask, and bind later inflates the layout, fills it from the detail and
 * wires every button to a listener given this view. Until bind runs the view fields are null, so
 * the accessors that reach them return null and hasGallery returns false. The listeners and
 * loaders read and change the page through the static accessors. Every touch passes the
 * DetailTouchListener before normal dispatch, and a daemon thread steps the pictures until the
 * view leaves its window.
 */
package cn.zhui.client666223.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.component.AutoScrollGallery;
import cn.zhui.client666223.component.CountPicker;
import cn.zhui.client666223.component.MyListView;
import unnamed.ActionItem;
import unnamed.AlbumItemClickListener;
import unnamed.AutoScrollRunnable;
import unnamed.DetailExpandClickListener;
import unnamed.DetailLoadRunnable;
import unnamed.DetailTabOneClickListener;
import unnamed.DetailTabTwoClickListener;
import unnamed.DetailTouchListener;
import unnamed.ExpandToggleClickListener;
import unnamed.FirstItemClickListener;
import unnamed.HpUidClickListener;
import unnamed.ImageAdapter;
import unnamed.ItemDetail;
import unnamed.ItemDetailLoadTask;
import unnamed.LoginRequiredClickListener;
import unnamed.PicturesClickListener;
import unnamed.ProfileClickListener;
import unnamed.RelatedItem;
import unnamed.ReplyAdapter;
import unnamed.ReplySendClickListener;
import unnamed.SecondItemClickListener;
import unnamed.ShopIdClickListener;
import unnamed.TabSelectClickListener;
import unnamed.ThirdItemClickListener;
import unnamed.TouchEventListener;

/**
 * A goods item's detail: its pictures (stepping by themselves; a tap opens the album), title and
 * price, the count to buy and the buy and cart buttons, its shop, the tabs of its replies,
 * description and specs, and the related goods.
 */
public class WeShopDetailPageView extends LinearLayout {
	/**
	 * Same order as tabPages (replies, description, specs), because setTab uses one index for
	 * both.
	 */
	private static final int[] TABS = { R.id.detailTab0, R.id.detailTab1, R.id.detailTab2 };
	/**
	 * Three fixed slots; related items past the third are not shown.
	 */
	private static final int[] RELATED = { R.id.detailRelated1, R.id.detailRelated2, R.id.detailRelated3 };
	private BaseActivity activity;
	private ActionItem actionItem;
	private ItemDetail detail;
	/**
	 * Bound to the looper of the thread that builds the view.
	 */
	private Handler uiHandler = new Handler();
	private InputMethodManager inputMethodManager;
	private TouchEventListener touchListener;
	private AutoScrollGallery gallery;
	private ScrollView scrollView;
	private View expandLayout;
	private ImageView arrowView;
	private CountPicker countPicker;
	private EditText replyInput;
	private MyListView replyListView;
	private ReplyAdapter replyAdapter;
	private View emptyLayout;
	private TextView emptyText;
	private View[] tabPages;
	/**
	 * Boxed and starting as TRUE; the helpers flip it through setCollapsed.
	 */
	private Boolean collapsed = Boolean.TRUE;
	private boolean animating;
	private boolean scrollingBack;
	private boolean userScrolling;
	private String replyPrefix;
	private long replyParentId;
	private long replyId;
	/**
	 * Null unless the item has more than one picture.
	 */
	private Thread autoScroll;

	/** Loads the item that the action names and shows it. */
	public WeShopDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.actionItem = item;
		// Nothing is inflated yet; the view stays empty until the loaded detail is passed to bind.
		new ItemDetailLoadTask(this).execute();
	}

	/** Shows the loaded item; its description loads after. */
	public void bind(ItemDetail detail) {
		this.detail = detail;
		// Inflates into this view, so bind is meant to run once; a second call would add a second
		// copy of the layout.
		inflate(activity, R.layout.weshop_detail, this);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Until this is set, dispatchTouchEvent skips the listener.
		touchListener = new DetailTouchListener(this);
		scrollView = (ScrollView) findViewById(R.id.detailScroll);
		gallery = (AutoScrollGallery) findViewById(R.id.detailGallery);
		gallery.setAdapter(new ImageAdapter(this, detail.album.picUrls));
		gallery.setOnItemClickListener(new AlbumItemClickListener(this));
		findViewById(R.id.detailPictures).setOnClickListener(new PicturesClickListener(this));
		// One picture gives nothing to step through, so the thread starts only for two or more.
		if (detail.album.picUrls.size() > 1) {
			autoScroll = new Thread(new AutoScrollRunnable(this));
			// Made a daemon so it never keeps the process from exiting; onDetachedFromWindow
			// interrupts it.
			autoScroll.setDaemon(true);
			autoScroll.start();
		}
		((TextView) findViewById(R.id.detailTitle)).setText(detail.title);
		((TextView) findViewById(R.id.detailPrice)).setText(detail.price);
		((TextView) findViewById(R.id.detailSku)).setText(detail.skuId);
		TextView shop = (TextView) findViewById(R.id.detailShop);
		shop.setText(detail.shopInfo.shopName);
		shop.setOnClickListener(new ShopIdClickListener(this));
		findViewById(R.id.detailOwner).setOnClickListener(new HpUidClickListener(this));
		findViewById(R.id.detailSeller).setOnClickListener(new ProfileClickListener(this));
		// Order and cart share the listener class, each with its own instance.
		findViewById(R.id.detailOrder).setOnClickListener(new LoginRequiredClickListener(this));
		expandLayout = findViewById(R.id.detailExpand);
		arrowView = (ImageView) findViewById(R.id.detailArrow);
		arrowView.setOnClickListener(new ExpandToggleClickListener(this));
		countPicker = (CountPicker) findViewById(R.id.detailCount);
		findViewById(R.id.detailBuy).setOnClickListener(new DetailExpandClickListener(this));
		findViewById(R.id.detailCart).setOnClickListener(new LoginRequiredClickListener(this));
		findViewById(R.id.detailTab0).setOnClickListener(new TabSelectClickListener(this));
		findViewById(R.id.detailTab1).setOnClickListener(new DetailTabOneClickListener(this));
		findViewById(R.id.detailTab2).setOnClickListener(new DetailTabTwoClickListener(this));
		// This order fixes what getDescriptionText and getSpecsText cast: entries 1 and 2 must be
		// TextViews in the layout.
		tabPages = new View[] { findViewById(R.id.detailReplyPage), findViewById(R.id.detailDescription),
				findViewById(R.id.detailSpecs) };
		replyInput = (EditText) findViewById(R.id.detailReplyInput);
		findViewById(R.id.detailReplySend).setOnClickListener(new ReplySendClickListener(this));
		replyListView = (MyListView) findViewById(R.id.detailReplies);
		emptyLayout = findViewById(R.id.detailEmpty);
		emptyText = (TextView) findViewById(R.id.detailEmptyText);
		// Only null means no replies here; an empty list still gets an adapter and hides the empty
		// layout.
		if (detail.replyInfo.replies != null) {
			replyAdapter = new ReplyAdapter(this, detail.replyInfo.replies);
			replyListView.setAdapter(replyAdapter);
			emptyLayout.setVisibility(View.GONE);
		} else {
			replyListView.setVisibility(View.GONE);
			emptyText.setText(R.string.no_reply);
		}
		View.OnClickListener[] related = { new FirstItemClickListener(this), new SecondItemClickListener(this),
				new ThirdItemClickListener(this) };
		// With two related items, slots 0 and 1 show their titles and listeners and slot 2 is
		// hidden; with none, all three are hidden.
		for (int i = 0; i < RELATED.length; i++) {
			TextView view = (TextView) findViewById(RELATED[i]);
			view.setVisibility(i < detail.relatedItems.size() ? View.VISIBLE : View.GONE);
			if (i < detail.relatedItems.size()) {
				view.setText(((RelatedItem) detail.relatedItems.get(i)).title);
				view.setOnClickListener(related[i]);
			}
		}
		// The replies tab shows first, before the description load starts.
		setTab(0);
		// The description load starts on its own thread, so bind returns without waiting for it.
		new Thread(new DetailLoadRunnable(this)).start();
	}

	/** A page that closes stops its pictures' stepping. */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Null when the item has fewer than two pictures or bind never ran.
		if (autoScroll != null)
			autoScroll.interrupt();
	}

	/** Shows tab 0 (the replies), 1 (the description) or 2 (the specs). */
	public void setTab(int tab) {
		// Needs bind to have run, since tabPages is built there; a tab outside 0 to 2 deselects
		// every tab and hides every page.
		for (int i = 0; i < TABS.length; i++) {
			findViewById(TABS[i]).setSelected(i == tab);
			tabPages[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The listener only watches the event; the result still comes from super, so it cannot
		// stop normal dispatch.
		if (touchListener != null)
			touchListener.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	/** One step of the detail's opening or closing: the page scrolls by it. */
	public static void changeHeight(WeShopDetailPageView view, int step) {
		// A positive step scrolls the page down and a negative one scrolls it up.
		view.scrollView.scrollBy(0, step);
	}

	public static void showMessage(WeShopDetailPageView view, Context context, String message) {
		// No listener on OK, so the dialog just closes.
		new AlertDialog.Builder(context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopDetailPageView view) {
		return view.actionItem;
	}

	public static ItemDetail getDetail(WeShopDetailPageView view) {
		return view.detail;
	}

	public static Handler getUiHandler(WeShopDetailPageView view) {
		return view.uiHandler;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		return view.inputMethodManager;
	}

	public static AutoScrollGallery getGallery(WeShopDetailPageView view) {
		return view.gallery;
	}

	/**
	 * False before bind and for an item with no pictures; one picture is enough.
	 */
	public static boolean hasGallery(WeShopDetailPageView view) {
		return view.detail != null && view.detail.album.picUrls.size() > 0;
	}

	public static View getExpandLayout(WeShopDetailPageView view) {
		return view.expandLayout;
	}

	public static ImageView getArrowView(WeShopDetailPageView view) {
		return view.arrowView;
	}

	public static CountPicker getCountPicker(WeShopDetailPageView view) {
		return view.countPicker;
	}

	/**
	 * Reads the loaded detail, so it must not be called before bind.
	 */
	public static String getSkuId(WeShopDetailPageView view) {
		return view.detail.skuId;
	}

	/**
	 * Cast from the tab page list; see the order built in bind.
	 */
	public static TextView getDescriptionText(WeShopDetailPageView view) {
		return (TextView) view.tabPages[1];
	}

	public static TextView getSpecsText(WeShopDetailPageView view) {
		return (TextView) view.tabPages[2];
	}

	public static EditText getReplyInput(WeShopDetailPageView view) {
		return view.replyInput;
	}

	public static MyListView getReplyListView(WeShopDetailPageView view) {
		return view.replyListView;
	}

	public static ReplyAdapter getReplyAdapter(WeShopDetailPageView view) {
		return view.replyAdapter;
	}

	public static void setReplyAdapter(WeShopDetailPageView view, ReplyAdapter adapter) {
		view.replyAdapter = adapter;
	}

	public static View getEmptyLayout(WeShopDetailPageView view) {
		return view.emptyLayout;
	}

	public static TextView getEmptyText(WeShopDetailPageView view) {
		return view.emptyText;
	}

	public static Boolean isCollapsed(WeShopDetailPageView view) {
		return view.collapsed;
	}

	public static void setCollapsed(WeShopDetailPageView view, Boolean collapsed) {
		view.collapsed = collapsed;
	}

	public static boolean isAnimating(WeShopDetailPageView view) {
		return view.animating;
	}

	public static void setAnimating(WeShopDetailPageView view, boolean animating) {
		view.animating = animating;
	}

	public static boolean isScrollingBack(WeShopDetailPageView view) {
		return view.scrollingBack;
	}

	public static void setScrollingBack(WeShopDetailPageView view, boolean back) {
		view.scrollingBack = back;
	}

	public static void setUserScrolling(WeShopDetailPageView view, boolean userScrolling) {
		view.userScrolling = userScrolling;
	}

	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyParentId(WeShopDetailPageView view) {
		return view.replyParentId;
	}

	public static void setReplyParentId(WeShopDetailPageView view, long parentId) {
		view.replyParentId = parentId;
	}

	public static long getReplyId(WeShopDetailPageView view) {
		return view.replyId;
	}

	public static void setReplyId(WeShopDetailPageView view, long replyId) {
		view.replyId = replyId;
	}
}
