/*
 * Builds the form in the constructor: finds its views, keeps the newest album photo's path as a
 * cover, and attaches the character counter, picture picker, submit button, a result callback and
 * the page callbacks. Each picked picture is a PicInfo carrying its upload progress, uploaded ones
 * are collected in uploadedPics, and the helpers read and replace this state through the static
 * accessors. isUploadComplete reduces the progress of every picture to one answer, and loadPage
 * redraws the grid when the page returns.
 */
package cn.zhui.client666223.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import unnamed.ActionItem;
import unnamed.CharCountTextWatcher;
import unnamed.DialogDismissListener;
import unnamed.EvaluationActivityResultListener;
import unnamed.EvaluationRefreshCallback;
import unnamed.EvaluationSubmitClickListener;
import unnamed.PicInfo;
import unnamed.PicPickClickListener;
import unnamed.SelectedPicAdapter;

/**
 * The evaluation of an order's goods: a text of up to 140 characters with its count, pictures
 * picked from the album (each uploaded as it comes), and submit. The item's parameters name the
 * order; an item marked as a comment posts a comment, else the order is finished with the text.
 */
public class WeShopEvaluationView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem item;
	/**
	 * Bound to the looper of the thread that builds the view.
	 */
	private Handler uiHandler = new Handler();
	private InputMethodManager inputMethodManager;
	private EditText commentEdit;
	private TextView charCountText;
	private View contentLayout;
	private View singlePicView;
	private GridView picGridView;
	/**
	 * Can be replaced whole through setSelectedPics, so code should fetch it again through
	 * getSelectedPics rather than keep the old list.
	 */
	private ArrayList selectedPics = new ArrayList();
	private SelectedPicAdapter picAdapter;
	private ArrayList uploadedPics = new ArrayList();
	/**
	 * The constructor adds at most one path, and nothing when the device gives no photo.
	 */
	private ArrayList coverList = new ArrayList();
	/**
	 * Starts at 1 and changes only through loadPage.
	 */
	private int currentPage = 1;

	public WeShopEvaluationView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		inflate(activity, R.layout.weshop_evaluation, this);
		this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.commentEdit = (EditText) findViewById(R.id.evaluationText);
		this.charCountText = (TextView) findViewById(R.id.evaluationCount);
		this.contentLayout = findViewById(R.id.evaluationContent);
		this.singlePicView = findViewById(R.id.evaluationPic);
		this.picGridView = (GridView) findViewById(R.id.evaluationPics);
		// The device's album, its newest photo as its cover, where the device holds photos.
		Cursor photos = WeShopAlbumView.photos(activity);
		// An empty cursor adds no cover; a non-null cursor is closed whether or not it had a row.
		if (photos != null && photos.moveToFirst())
			this.coverList.add(photos.getString(0));
		if (photos != null)
			photos.close();
		this.commentEdit.addTextChangedListener(new CharCountTextWatcher(this));
		this.singlePicView.setOnClickListener(new PicPickClickListener(this));
		findViewById(R.id.evaluationSubmit).setOnClickListener(new EvaluationSubmitClickListener(this, item));
		BaseActivity.setResultCallback(activity, new EvaluationActivityResultListener(this));
		// Only the first of the two page callbacks is given.
		activity.setPageCallbacks(new EvaluationRefreshCallback(this), null);
	}

	/** Shows the page's pictures again, as it comes back to the front. */
	public static void loadPage(WeShopEvaluationView view, int page) {
		view.currentPage = page;
		// The adapter is null until a helper sets it, so until then this only records the page.
		if (view.picAdapter != null)
			view.picAdapter.notifyDataSetChanged();
	}

	/** Whether every picture that was picked is uploaded; the last entry is the picker's cell. */
	public static boolean isUploadComplete(WeShopEvaluationView view) {
		// Stops one short of the end to skip the picker cell: two photos plus the cell give size 3
		// and check entries 0 and 1. Progress must be exactly 100; with the cell alone, or an
		// empty list, the loop never runs and the answer is true.
		for (int i = 0; i < view.selectedPics.size() - 1; i++)
			if (((PicInfo) view.selectedPics.get(i)).progress != 100)
				return false;
		return true;
	}

	/**
	 * The OK button's listener is given this view.
	 */
	public static void showMessageDialog(WeShopEvaluationView view, Context context, String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(message).setPositiveButton(android.R.string.ok, new DialogDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	/**
	 * The item's parameter string, passed on unchanged.
	 */
	public static String getOrderParams(WeShopEvaluationView view) {
		return view.item.actionParam;
	}

	public static Handler getUiHandler(WeShopEvaluationView view) {
		return view.uiHandler;
	}

	public static InputMethodManager getInputMethodManager(WeShopEvaluationView view) {
		return view.inputMethodManager;
	}

	public static EditText getCommentEdit(WeShopEvaluationView view) {
		return view.commentEdit;
	}

	public static TextView getCharCountText(WeShopEvaluationView view) {
		return view.charCountText;
	}

	public static View getContentLayout(WeShopEvaluationView view) {
		return view.contentLayout;
	}

	public static View getSinglePicView(WeShopEvaluationView view) {
		return view.singlePicView;
	}

	public static GridView getPicGridView(WeShopEvaluationView view) {
		return view.picGridView;
	}

	public static ArrayList getSelectedPics(WeShopEvaluationView view) {
		return view.selectedPics;
	}

	public static void setSelectedPics(WeShopEvaluationView view, ArrayList pics) {
		view.selectedPics = pics;
	}

	public static SelectedPicAdapter getPicAdapter(WeShopEvaluationView view) {
		return view.picAdapter;
	}

	public static void setPicAdapter(WeShopEvaluationView view, SelectedPicAdapter adapter) {
		view.picAdapter = adapter;
	}

	public static ArrayList getUploadedPics(WeShopEvaluationView view) {
		return view.uploadedPics;
	}

	public static ArrayList getCoverList(WeShopEvaluationView view) {
		return view.coverList;
	}

	public static int getCurrentPage(WeShopEvaluationView view) {
		return view.currentPage;
	}
}
