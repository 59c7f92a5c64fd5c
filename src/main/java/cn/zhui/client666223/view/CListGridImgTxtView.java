/*
 * Adds to the full list page a loading dialog, the list's load, refresh and scroll callbacks, and
 * a stamp of the time each load ends. The callbacks are given this view, and they read the dialog
 * and the refresh time through the static getters. endLoad dismisses the dialog that listen
 * creates, so listen must have run before any load ends.
 */
package cn.zhui.client666223.view;

import android.app.Dialog;
import android.text.format.DateFormat;

import java.util.Date;

import cn.zhui.client666223.BaseActivity;
import unnamed.ActionItem;
import unnamed.CListGridRefreshCallback;
import unnamed.CListGridRetryListener;
import unnamed.CListGridScrollListener;
import unnamed.LoadingDialog;

/**
 * The list page of images with texts: a further page loads under a loading dialog, and a pull at
 * its top loads it again.
 */
public class CListGridImgTxtView extends CListFullView {
	private Dialog progressDialog;
	/**
	 * Stays empty until the first endLoad. After that it holds the local time of the latest
	 * finished load, as year-month-day and hour:minute on a 24-hour clock.
	 */
	private String refreshTime = "";

	public CListGridImgTxtView(BaseActivity activity, ActionItem item) {
		super(activity, item);
	}

	@Override
	protected void listen() {
		this.progressDialog = LoadingDialog.create(this.activity);
		this.listView.setLoadCallback(new CListGridRetryListener(this));
		this.listView.setRefreshCallback(new CListGridRefreshCallback(this));
		this.listView.setOnScrollListener(new CListGridScrollListener(this));
	}

	@Override
	protected void endLoad() {
		this.progressDialog.dismiss();
		// The stamp is taken after the dialog is dismissed, at the moment the load ends rather
		// than when it began.
		this.refreshTime = DateFormat.format("yyyy-MM-dd HH:mm", new Date()).toString();
	}

	public static Dialog getProgressDialog(CListGridImgTxtView view) {
		return view.progressDialog;
	}

	public static String getRefreshTime(CListGridImgTxtView view) {
		return view.refreshTime;
	}
}
