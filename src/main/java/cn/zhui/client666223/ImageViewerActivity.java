/*
 * Loads the image URL for "SourceID" into a WebView with zoom controls and a wide viewport, with
 * an error client and a progress client. Controls shows the control bar and hides it 3 seconds
 * after its last keepVisible call, or at once through toggle; the bar starts shown. The action
 * grid holds two bare ActionItems of fixed action types.
 */
package cn.zhui.client666223;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionListAdapter;
import unnamed.ApiClient;
import unnamed.CloseClickListener;
import unnamed.ControlClickListener;
import unnamed.ControlFocusTouchListener;
import unnamed.ControlTouchListener;
import unnamed.ErrorWebViewClient;
import unnamed.ProgressChromeClient;

/**
 * An image full screen, zoomable, with the window's progress while it loads. A tap shows or hides
 * the controls: home, the image's action, and close; they hide by themselves a while after the
 * last touch. The image is the one that the "SourceID" extra names on the server.
 */
public class ImageViewerActivity extends Activity {
	/** The controls over the image. */
	public final class Controls implements Runnable {
		private View bar;

		public void toggle() {
			// A visible bar hides at once; a hidden one shows and starts the count.
			if (bar.getVisibility() == View.VISIBLE)
				run();
			else
				keepVisible();
		}

		/** Shows the controls, and hides them three seconds after the last call. */
		public void keepVisible() {
			bar.setVisibility(View.VISIBLE);
			// Dropping the pending hide first restarts the 3-second count instead of queuing a
			// second hide.
			bar.removeCallbacks(this);
			bar.postDelayed(this, 3000);
		}

		public void run() {
			// run is the delayed hide; toggle also calls it to hide at once, and a hide still
			// posted then finds the bar already gone.
			bar.setVisibility(View.GONE);
		}
	}

	public final Controls controls = new Controls();
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		sourceId = getIntent().getStringExtra("SourceID");
		// bar must be set before keepVisible or toggle runs, as both use it without a check.
		controls.bar = findViewById(R.id.viewerControls);
		ArrayList actions = new ArrayList();
		for (int type : new int[] { 100, 105 }) {
			ActionItem action = new ActionItem();
			action.actionType = type;
			actions.add(action);
		}
		GridView actionGrid = (GridView) findViewById(R.id.viewerActions);
		actionGrid.setAdapter(new ActionListAdapter(this, this, actions));
		actionGrid.setOnTouchListener(new ControlTouchListener(this));
		findViewById(R.id.viewerClose).setOnClickListener(new CloseClickListener(this));
		WebView web = (WebView) findViewById(R.id.viewerWeb);
		web.getSettings().setBuiltInZoomControls(true);
		web.getSettings().setUseWideViewPort(true);
		web.setWebViewClient(new ErrorWebViewClient(this));
		web.setWebChromeClient(new ProgressChromeClient(this));
		web.setOnTouchListener(new ControlFocusTouchListener(this));
		web.setOnClickListener(new ControlClickListener(this));
		web.loadUrl(ApiClient.getImageUrl(this, sourceId, 0, 0));
		controls.keepVisible();
	}

	public static String getSourceId(ImageViewerActivity activity) {
		return activity.sourceId;
	}
}
