/*
 * Turns an action item into a page. open switches on the item's actionType and then takes one of
 * three paths. It starts an activity directly, it sends the item to BaseActivity through openPage,
 * or, when mode is negative, it builds the page's view straight into the given container. On the
 * negative path several types first look for an already fetched result in the activity's Intent
 * extras, show it, and remove the extra so that it is used once. Otherwise a loader task fetches
 * the result. Mode 1 starts for a result with request code 60234, and mode 0 starts plainly.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client666223.AlbumActivity;
import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.HtmlModeActivity;
import cn.zhui.client666223.ImageViewerActivity;
import cn.zhui.client666223.MediaPlayerActivity;
import cn.zhui.client666223.MyCouponActivity;
import cn.zhui.client666223.PaylistActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.WeShopArgueActivity;
import cn.zhui.client666223.WeShopPayActivity;
import cn.zhui.client666223.component.LayoutRelative;
import cn.zhui.client666223.view.CListGalleryView;
import cn.zhui.client666223.view.CListGMapView;
import cn.zhui.client666223.view.CListMapView;
import cn.zhui.client666223.view.CShakeView;
import cn.zhui.client666223.view.WeShopCommentListView;
import cn.zhui.client666223.view.WeShopDetailPageView;
import cn.zhui.client666223.view.WeShopLoginView;
import cn.zhui.client666223.view.WeShopPersonalCenterView;
import cn.zhui.client666223.view.WeShopShopHomeView;
import cn.zhui.client666223.view.WeShopUserInfoView;
import cn.zhui.client666223.view.CListFullView;
import cn.zhui.client666223.view.CListGridImgTxtView;
import cn.zhui.client666223.view.CListGridView;
import cn.zhui.client666223.view.CListView;
import cn.zhui.client666223.view.MListView;
import cn.zhui.client666223.view.ModulePageView;
import cn.zhui.client666223.view.WeShopCityListView;
import cn.zhui.client666223.view.WeShopOrderCartView;
import cn.zhui.client666223.view.WeShopOrderSubmitView;
import cn.zhui.client666223.view.WeShopReceiverAddressAddView;
import cn.zhui.client666223.view.WeShopReceiverAddressDetailView;
import cn.zhui.client666223.view.WeShopAroundDetailView;
import cn.zhui.client666223.view.WeShopAroundView;
import cn.zhui.client666223.view.WeShopFriendDynamicView;
import cn.zhui.client666223.view.WeShopMessageHistroyListView;

import java.util.ArrayList;
import cn.zhui.client666223.view.WeShopFinishView;
import cn.zhui.client666223.view.WeShopEvaluationView;
import cn.zhui.client666223.view.WeShopLogisticView;
import cn.zhui.client666223.view.WeShopMyOrderView;
import cn.zhui.client666223.view.WeShopOrderDetailPage;

/**
 * Opens an action item: by the item's type, the loader that brings its page. Mode 0 opens the
 * page in BaseActivity, mode 1 for a result (request code 60234); a negative mode builds the
 * page's view into the given container.
 */
public final class ActivityLauncher {

	/**
	 * Mode 0 with no container: the item's page is started, never built in place.
	 */
	public static void launch(Context context, ActionItem item, InnerItem innerItem) {
		open(context, item, innerItem, 0, null, null);
	}

	/**
	 * A negative mode needs an Activity context (a BaseActivity for most types) and a non-null
	 * container, since those paths cast the context and add views to the container. A mode other
	 * than 1 that is not negative starts without asking for a result.
	 */
	public static void open(Context context, ActionItem item, InnerItem innerItem, int mode,
			LayoutRelative container, RelativeLayout.LayoutParams params) {
		// A group opens in BaseActivity with its list of items; the first item's page shows below.
		if (mode >= 0 && innerItem != null && innerItem.showGroup) {
			openPage(context, item, innerItem, mode);
			return;
		}
		// An unknown type, the link kinds 0 to 3 included, shows an alert instead of throwing.
		switch (item.actionType) {
		case ActionType.HTML_MODE:
			// HTML mode ignores the container even for a negative mode, and start then falls back
			// to a plain startActivity.
			start(context, new Intent(context, HtmlModeActivity.class).putExtra("ActionItem", item), mode);
			break;
		case ActionType.GALLERY:
			if (mode < 0) {
				CListGalleryView gallery = new CListGalleryView((BaseActivity) context, item);
				container.addView(gallery, params);
				gallery.load();
			} else {
				openPage(context, item, innerItem, mode);
			}
			break;
		case ActionType.IMAGE_VIEWER:
			// The image viewer, album and media player ignore mode and innerItem, and always start
			// plainly, even from a negative mode.
			context.startActivity(new Intent(context, ImageViewerActivity.class).putExtra("SourceID", item.sourceId));
			break;
		case ActionType.ALBUM:
			context.startActivity(new Intent(context, AlbumActivity.class));
			break;
		case ActionType.MEDIA_PLAYER:
			context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("SourceID", item.sourceId));
			break;
		case ActionType.MAP:
		case ActionType.GOOGLE_MAP:
		case ActionType.SHAKE:
			openMapsPage(context, item, innerItem, mode, container, params);
			break;
		case ActionType.COMMENT_LIST:
			WeShopCommentListView.open(context, item, mode, container, params);
			break;
		case ActionType.CONTENT:
			// A page that BaseActivity was started with shows as it came.
			HtmlPageLoadTask pageTask = new HtmlPageLoadTask(context, item, "", mode, innerItem, container, params);
			// The extra is removed once shown, so a later negative-mode open with the same Intent
			// fetches the page instead of showing it again.
			if (mode < 0 && ((Activity) context).getIntent().hasExtra("HtmlPageInfo")) {
				pageTask.show((HtmlPage) ((Activity) context).getIntent().getSerializableExtra("HtmlPageInfo"));
				((Activity) context).getIntent().removeExtra("HtmlPageInfo");
			} else
				pageTask.execute();
			break;
		case ActionType.MODULE_PAGE:
			// A module page that BaseActivity was started with shows as it came.
			if (mode < 0 && ((Activity) context).getIntent().hasExtra("ModulePage")) {
				// The params are set on the view itself because this addView call passes none.
				ModulePageView modulePage = new ModulePageView(context);
				modulePage.setLayoutParams(params);
				modulePage.bind((BaseActivity) context, item, (ModulePage) ((Activity) context).getIntent().getSerializableExtra("ModulePage"));
				((Activity) context).getIntent().removeExtra("ModulePage");
				container.addView(modulePage);
			} else
				new ModulePageOpenTask(context, item, "", mode, innerItem, container, params).execute();
			break;
		case ActionType.LIST:
		case ActionType.LIST_FULL:
		case ActionType.GRID:
		case ActionType.GRID_IMG_TXT:
		case ActionType.MLIST:
			// Only a negative mode builds the list view. Otherwise the item goes to BaseActivity
			// through openPage.
			if (mode < 0)
				container.addView(listPage((BaseActivity) context, item), params);
			else
				openPage(context, item, innerItem, mode);
			break;
		case ActionType.ACTION_VIEW:
			// The ApiFormShowList extra, when present, is an already fetched ActionGroup that the
			// task shows without a request.
			ActionLoadTask actionTask = new ActionLoadTask(context, item, "", 0, mode, innerItem, container, params);
			if (mode < 0 && ((Activity) context).getIntent().hasExtra("ApiFormShowList")) {
				actionTask.show((ActionGroup) ((Activity) context).getIntent().getSerializableExtra("ApiFormShowList"));
				((Activity) context).getIntent().removeExtra("ApiFormShowList");
			} else
				actionTask.execute();
			// Returns instead of breaking. Nothing follows the switch, so both end the call the
			// same way.
			return;
		case ActionType.CART:
		case ActionType.ORDER_SUBMIT:
		case ActionType.RECEIVER_LIST:
		case ActionType.RECEIVER_ADD:
		case ActionType.RECEIVER_MODIFY:
		case ActionType.CITY_LIST:
			openCartPage(context, item, innerItem, mode, container, params);
			break;
		case ActionType.COUPONS:
			// The coupon page ignores mode and the container and always starts plainly.
			context.startActivity(new Intent(context, MyCouponActivity.class));
			break;
		case ActionType.AROUND_SHOPS:
			if (mode < 0 && ((Activity) context).getIntent().hasExtra("ShopList")) {
				WeShopAroundView around = new WeShopAroundView(context);
				around.setLayoutParams(params);
				around.bind((BaseActivity) context, new ArrayList(), item, (ShopListResult) ((Activity) context).getIntent().getSerializableExtra("ShopList"));
				((Activity) context).getIntent().removeExtra("ShopList");
				container.addView(around);
			} else
				new ShopListLoadTask(context, item, mode, new ArrayList(), 1, innerItem, container, params).execute();
			break;
		case ActionType.AROUND_SHOP_DETAIL:
			if (mode < 0 && ((Activity) context).getIntent().hasExtra("AroundShopDetail")) {
				WeShopAroundDetailView detail = new WeShopAroundDetailView(context);
				detail.setLayoutParams(params);
				detail.setData((BaseActivity) context, (ShopInfo) ((Activity) context).getIntent().getSerializableExtra("AroundShopDetail"));
				((Activity) context).getIntent().removeExtra("AroundShopDetail");
				container.addView(detail);
			} else
				new ShopDetailLoadTask(context, item, mode, Integer.parseInt(item.sourceId), innerItem, container, params).execute();
			break;
		case ActionType.FRIEND_DYNAMICS:
			if (mode < 0 && ((Activity) context).getIntent().hasExtra("FriendDynamicList")) {
				WeShopFriendDynamicView dynamics = new WeShopFriendDynamicView(context);
				dynamics.setLayoutParams(params);
				dynamics.setData((BaseActivity) context, (DynamicPage) ((Activity) context).getIntent().getSerializableExtra("FriendDynamicList"));
				((Activity) context).getIntent().removeExtra("FriendDynamicList");
				container.addView(dynamics);
			} else
				new FriendDynamicLoadTask(context, item, mode, innerItem, container, params).execute();
			break;
		case ActionType.MESSAGES:
			if (mode < 0) {
				WeShopMessageHistroyListView messages = new WeShopMessageHistroyListView(context);
				container.addView(messages, params);
				messages.bind((BaseActivity) context, item);
			} else
				openPage(context, item, innerItem, mode);
			break;
		case ActionType.ORDER_PAY:
			// The trade ids, the pay types by number, the seller; an order's page opens it for a
			// result (mode 1), and reloads when the pay page ends with 60235.
			String toUid = Uri.parse("?" + item.actionParam).getQueryParameter("toUID");
			start(context, new Intent(context, WeShopPayActivity.class).putExtra("TIDs", item.sourceId)
					.putExtra("PayTypeList", item.payParam)
					.putExtra("toUID", toUid == null ? 0 : Long.parseLong(toUid))
					.putExtra("RequestCode", mode == 1 ? 60235 : 60234), mode);
			break;
		case ActionType.PAY_LIST:
			// The pay list receives a PayRequest built from the whole item, besides the pay types.
			start(context, new Intent(context, PaylistActivity.class).putExtra("PayInfo", new PayRequest(item))
					.putExtra("PayTypeList", item.payParam), mode);
			break;
		case ActionType.ORDER_FINISH:
			if (mode < 0)
				container.addView(new WeShopFinishView((BaseActivity) context), params);
			else
				openPage(context, item, innerItem, mode);
			break;
		case ActionType.MY_ORDERS:
		case ActionType.ORDER_DETAIL:
		case ActionType.LOGISTICS:
		case ActionType.EVALUATION:
			if (mode < 0)
				container.addView(orderPage((BaseActivity) context, item), params);
			else
				openPage(context, item, innerItem, item.actionType == ActionType.EVALUATION ? 1 : mode);
			break;
		case ActionType.ORDER_ARGUE:
			((Activity) context).startActivityForResult(new Intent(context, WeShopArgueActivity.class).putExtra("ActionItem", item), 60234);
			break;
		case ActionType.SHOP_HOME:
			if (mode < 0 && ((Activity) context).getIntent().hasExtra("ShopHomeIndex")) {
				WeShopShopHomeView shopHome = new WeShopShopHomeView(context);
				shopHome.setLayoutParams(params);
				shopHome.bind((BaseActivity) context, item, (ShopHomeResult) ((Activity) context).getIntent().getSerializableExtra("ShopHomeIndex"));
				((Activity) context).getIntent().removeExtra("ShopHomeIndex");
				container.addView(shopHome);
			} else
				new ShopHomeLoader(context, item, mode, innerItem, container, params).execute();
			break;
		case ActionType.USER_HOME:
			if (mode < 0 && ((Activity) context).getIntent().hasExtra("HomePage")) {
				WeShopPersonalCenterView center = new WeShopPersonalCenterView(context);
				center.setLayoutParams(params);
				center.bind((BaseActivity) context, item, (HomePage) ((Activity) context).getIntent().getSerializableExtra("HomePage"));
				((Activity) context).getIntent().removeExtra("HomePage");
				container.addView(center);
			} else
				new HomePageLoadTask(context, item, mode, innerItem, container, params).execute();
			break;
		case ActionType.USER_INFO:
			if (mode < 0 && ((Activity) context).getIntent().hasExtra("UserInfo")) {
				WeShopUserInfoView userInfo = new WeShopUserInfoView(context);
				userInfo.setLayoutParams(params);
				userInfo.bind((BaseActivity) context, (UserInfo) ((Activity) context).getIntent().getSerializableExtra("UserInfo"), "");
				((Activity) context).getIntent().removeExtra("UserInfo");
				container.addView(userInfo);
			} else
				new LoadUserInfoTask(context, item, "", mode, innerItem, container, params).execute();
			break;
		case ActionType.GOODS_DETAIL:
			if (mode < 0)
				container.addView(new WeShopDetailPageView((BaseActivity) context, item), params);
			else
				openPage(context, item, innerItem, mode);
			break;
		case ActionType.SHOP_LOGIN:
			if (mode < 0)
				container.addView(new WeShopLoginView((BaseActivity) context), params);
			else
				openPage(context, item, innerItem, mode);
			break;
		default:
			// The alert is built with a null status.
			showMessage((Activity) context, context.getString(R.string.action_unknown), null);
		}
	}

	/** What a page's link asks for: "actionitems:N" opens group N's items from the server. */
	static void handleAction(Context context, UrlActionResult result) {
		// Only ACTIONITEMS links act here, and other kinds are ignored. A value of "12" gives an
		// ACTION_VIEW item with actionId 12, opened in mode 0. A value that is not an integer
		// throws NumberFormatException.
		if (result.type == ActionType.ACTIONITEMS) {
			ActionItem item = new ActionItem();
			item.actionType = ActionType.ACTION_VIEW;
			item.actionId = Integer.parseInt(result.value);
			launch(context, item, null);
		}
	}

	/** Starts a scan for a code; "1" asks for the flash. What the scan reads comes to openScanned. */
	public static void launchScan(Activity activity, ActionItem item, String flash, String title, String hint) {
		// Uses an external scanner app's SCAN action. Its result returns to the activity's
		// onActivityResult under SCAN_REQUEST.
		Intent intent = new Intent("com.google.zxing.client.android.SCAN");
		intent.putExtra("FLASH", flash);
		try {
			activity.startActivityForResult(intent, ActionType.SCAN_REQUEST);
		} catch (RuntimeException noScanner) {
			showMessage(activity, activity.getString(R.string.scan_unavailable), null);
		}
	}

	/** Opens what a scanned text names: an app link, or else the address in the browser. */
	public static void openScanned(Activity activity, String text) {
		// Only when resolveUrl reports passThrough is the text opened here, as a web address
		// through ACTION_VIEW.
		UrlActionResult result = ApiClient.resolveUrl(activity, text);
		if (result.passThrough)
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
	}

	/**
	 * Every call shows the same icon and title with the given message and an OK button that only
	 * closes the dialog.
	 */
	public static void showMessage(Activity activity, String message, StatusInfo status) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}

	/** The item's page in BaseActivity; mode 1 for a result (request code 60234). */
	static void openPage(Context context, ActionItem item, InnerItem innerItem, int mode) {
		// innerItem may be null, and the extra is then stored as null.
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", innerItem);
		start(context, intent, mode);
	}

	/** The map pages and the shake page: BaseActivity hosts them and builds their view into its container. */
	static void openMapsPage(Context context, ActionItem item, InnerItem innerItem, int mode,
			LayoutRelative container, RelativeLayout.LayoutParams params) {
		// Non-negative modes go to BaseActivity. Only a negative mode builds the view, which needs
		// a BaseActivity context and a container.
		if (mode >= 0) {
			openPage(context, item, innerItem, mode);
			return;
		}
		BaseActivity activity = (BaseActivity) context;
		// MAP gives CListMapView, GOOGLE_MAP gives CListGMapView, and any other type gives
		// CShakeView.
		View page = item.actionType == ActionType.MAP ? new CListMapView(activity, item)
				: item.actionType == ActionType.GOOGLE_MAP ? new CListGMapView(activity, item) : new CShakeView(activity, item);
		container.addView(page, params);
	}

	/** The list page of the item's type, loading. */
	private static View listPage(BaseActivity activity, ActionItem item) {
		// Any type not named here, MLIST included, gets the MListView.
		switch (item.actionType) {
		case ActionType.LIST:
			return new CListView(activity, item);
		case ActionType.LIST_FULL:
			return new CListFullView(activity, item);
		case ActionType.GRID:
			return new CListGridView(activity, item);
		case ActionType.GRID_IMG_TXT:
			return new CListGridImgTxtView(activity, item);
		default:
			return new MListView(activity, item);
		}
	}

	/** The cart's pages: BaseActivity hosts them and builds their view into its container. */
	static void openCartPage(Context context, ActionItem item, InnerItem innerItem, int mode,
			LayoutRelative container, RelativeLayout.LayoutParams params) {
		if (mode >= 0) {
			openPage(context, item, innerItem, mode);
			return;
		}
		BaseActivity activity = (BaseActivity) context;
		// RECEIVER_ADD, RECEIVER_MODIFY and any other unmatched type fall through to the
		// add-address view. Only ORDER_SUBMIT's view receives the item.
		View page = item.actionType == ActionType.CART ? new WeShopOrderCartView(activity)
				: item.actionType == ActionType.ORDER_SUBMIT ? new WeShopOrderSubmitView(activity, item)
				: item.actionType == ActionType.RECEIVER_LIST ? new WeShopReceiverAddressDetailView(activity)
				: item.actionType == ActionType.CITY_LIST ? new WeShopCityListView(activity) : new WeShopReceiverAddressAddView(activity);
		container.addView(page, params);
	}

	/** Starts the page; mode 1 for a result (request code 60234). */
	static void start(Context context, Intent intent, int mode) {
		// Only mode 1 asks for a result and so needs an Activity context. Any other mode starts
		// plainly from any Context.
		if (mode == 1)
			((Activity) context).startActivityForResult(intent, 60234);
		else
			context.startActivity(intent);
	}

	/** Runs the item for a result, which the callback gets. */
	public static void launchAction(Context context, ActionItem item, ActivityResultCallback callback, InnerItem innerItem,
			LayoutRelative container) {
		// The callback is registered before open runs, so it is in place when the page started for
		// a result returns. Mode 1 makes open ask for that result.
		BaseActivity.setResultCallback((BaseActivity) context, callback);
		open(context, item, innerItem, 1, container, null);
	}

	/** The order page of the item's type, loading. */
	private static View orderPage(BaseActivity activity, ActionItem item) {
		// Any type other than ORDER_DETAIL, LOGISTICS and EVALUATION, MY_ORDERS included, gets the
		// my-orders view.
		switch (item.actionType) {
		case ActionType.ORDER_DETAIL:
			return new WeShopOrderDetailPage(activity, item);
		case ActionType.LOGISTICS:
			return new WeShopLogisticView(activity, item);
		case ActionType.EVALUATION:
			return new WeShopEvaluationView(activity, item);
		default:
			return new WeShopMyOrderView(activity, item);
		}
	}
}
