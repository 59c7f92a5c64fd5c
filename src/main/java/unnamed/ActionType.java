/*
 * Collects the integer codes that ActionItem.actionType and UrlActionResult.type carry.
 * ActivityLauncher.open switches on them, so each value must be distinct among the cases of that
 * switch and must match what the server sends. The codes are grouped by the page they open, not
 * sorted by value.
 */
package unnamed;

/**
 * The kinds of action that the app knows, in one place: the links of its pages ("action:3" runs
 * the home's action item 3, "actiongroup:12" opens group 12, "actionitems:12" loads group 12's
 * items from the server).
 */
public final class ActionType {
	/**
	 * These four are link kinds, not page types, and open has no case for them. handleAction
	 * compares a resolved link's type with them and acts only on ACTIONITEMS.
	 */
	public static final int NONE = 0;
	public static final int ACTION = 1;
	public static final int ACTIONGROUP = 2;
	public static final int ACTIONITEMS = 3;

	/** The request code of a scan for a code. */
	public static final int SCAN_REQUEST = 60235;

	/** An HTML mode page, opened in HtmlModeActivity. */
	public static final int HTML_MODE = 40;
	/** A gallery page, in BaseActivity. */
	public static final int GALLERY = 50;
	/** The image that the item's source id names, full screen. */
	public static final int IMAGE_VIEWER = 51;
	/** The photo picker of the album. */
	public static final int ALBUM = 52;
	/** The media that the item's source id names, played. */
	public static final int MEDIA_PLAYER = 53;
	/** A list's places on a (Baidu) map, on a Google map, and the shake page. */
	public static final int MAP = 81;
	/**
	 * MAP, GOOGLE_MAP and SHAKE share one case in open. openMapsPage picks CListMapView or
	 * CListGMapView, and gives any other type CShakeView.
	 */
	public static final int GOOGLE_MAP = 82;
	public static final int SHAKE = 83;
	/** The comments of an item (WeShopCommentListView); its action 222 lists the comments to like. */
	public static final int COMMENT_LIST = 231;
	/** An item's type: a content page (a page, goods, a micro-blog entry or a person, by its view type). */
	public static final int CONTENT = 10;
	/** The list pages: list (with a button home), full list, grid, grid of images with texts, plain list. */
	public static final int LIST = 261;
	/**
	 * The five list types share one case in open. listPage maps each to its view, and MLIST's
	 * MListView is also the fallback for any other value.
	 */
	public static final int LIST_FULL = 262;
	public static final int GRID = 263;
	public static final int GRID_IMG_TXT = 264;
	public static final int MLIST = 265;
	/** A module page: its modules of items, or its HTML. */
	public static final int MODULE_PAGE = 266;
	/** An item that opens an action's form or list (ActionLoadTask into ActionView). */
	public static final int ACTION_VIEW = 30;
	/** The cart, the order to submit (the goods of the source id, or the goods detail's "buy"
	 *  with its parameter) and the user's coupons. */
	public static final int CART = 1300;
	/**
	 * CART, ORDER_SUBMIT and the receiver and city types all go through openCartPage. Of these,
	 * only ORDER_SUBMIT's view receives the item.
	 */
	public static final int ORDER_SUBMIT = 230;
	public static final int COUPONS = 1302;
	/** The receiver addresses, the form of a new one and of one to modify, and the city list. */
	public static final int RECEIVER_LIST = 210;
	/**
	 * RECEIVER_ADD and RECEIVER_MODIFY both build the same add-address view in openCartPage.
	 */
	public static final int RECEIVER_ADD = 211;
	public static final int RECEIVER_MODIFY = 213;
	public static final int CITY_LIST = 200005;
	/** The shops near the location (WeShopAroundView), a nearby shop's page (WeShopAroundDetailView). */
	public static final int AROUND_SHOPS = 1600;
	/**
	 * When this page must be loaded, the item's source id has to be an integer string, because the
	 * loader gets Integer.parseInt of it.
	 */
	public static final int AROUND_SHOP_DETAIL = 281;
	/** The friends' dynamics (WeShopFriendDynamicView). */
	public static final int FRIEND_DYNAMICS = 1601;
	/** The message history with a user (WeShopMessageHistroyListView); the home's badge counts its new messages. */
	public static final int MESSAGES = 250;
	/** A shop order's pay page (WeShopPayActivity), the pay list of an item (PaylistActivity). */
	public static final int ORDER_PAY = 1401;
	/**
	 * The pay list gets a PayRequest built from the whole item, plus the item's pay parameter.
	 */
	public static final int PAY_LIST = 1402;
	/** The page after an order (WeShopFinishView): paid or not. */
	public static final int ORDER_FINISH = 200003;
	/** The user's orders (WeShopMyOrderView). */
	public static final int MY_ORDERS = 1500;
	/** An order's detail, its shipping record, its evaluation and a dispute about it. */
	public static final int ORDER_DETAIL = 1501;
	/**
	 * MY_ORDERS and these three share a case in open. EVALUATION always opens for a result,
	 * whatever mode was asked for.
	 */
	public static final int LOGISTICS = 1502;
	public static final int EVALUATION = 1503;
	/**
	 * A dispute is always started for a result with request code 60234 and is never built into a
	 * container.
	 */
	public static final int ORDER_ARGUE = 1504;
	/** The shop's login by phone (WeShopLoginView); pages open it for a result where one must be logged in. */
	public static final int SHOP_LOGIN = 200001;
	/** A user's home page, the personal centre ("&hpUid=..", HomePageLoadTask). */
	public static final int USER_HOME = 200009;
	/** A shop's home ("&shopId=..", ShopHomeLoader). */
	public static final int SHOP_HOME = 200010;
	/** A goods item's detail page ("&itemId=..", WeShopDetailPageView). */
	public static final int GOODS_DETAIL = 1200;
	/** The logged-in user's data in the shop (LoadUserInfoTask). */
	public static final int USER_INFO = 1201;
}
