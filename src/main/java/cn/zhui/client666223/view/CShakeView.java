/*
 * Inflates the shake layout and finds its loading view, its result layout and four result text
 * views. It also prepares a sideways shake animation, a sound player, and a shake detector whose
 * controller receives this view. CShakeStarter is given the view and started as the constructor's
 * last step. The detector is stopped when the view leaves its window. beginShake marks the view
 * busy and fetches on a new thread. The helper classes read and write busy, result and result type
 * through the static accessors, their only way into this private state.
 */
package cn.zhui.client666223.view;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.CShakeStarter;
import unnamed.ShakeController;
import unnamed.ShakeDetector;
import unnamed.ShakeLoadTask;
import unnamed.SoundPlayer;

/**
 * The shake page: a shake of the phone asks the server what is near and shows what it found,
 * which a tap opens. The accelerometer is watched while the page is shown.
 */
public class CShakeView extends RelativeLayout {
	private final BaseActivity activity;
	private final ActionItem actionItem;
	private final Handler uiHandler = new Handler();
	private final ShakeDetector shakeDetector;
	private final SoundPlayer soundPlayer;
	/**
	 * Moves along x by up to 20 pixels. With the CycleInterpolator(3) set below, it swings through
	 * three full cycles between -20 and +20 pixels within its 500 ms.
	 */
	private final Animation shakeAnimation = new TranslateAnimation(0, 20, 0, 0);
	private final View loadingView;
	private final View resultLayout;
	/**
	 * Four slots, filled in order from the ids in the constructor. The first to fourth getters
	 * read indexes 0 to 3.
	 */
	private final TextView[] resultViews = new TextView[4];
	private ActionResponse result;
	private int resultType;
	/**
	 * Set true before each fetch thread starts. Otherwise it changes only through setBusy.
	 */
	private boolean busy;

	public CShakeView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.actionItem = item;
		inflate(activity, R.layout.shake, this);
		loadingView = findViewById(R.id.shakeLoading);
		resultLayout = findViewById(R.id.shakeResultLayout);
		int[] ids = { R.id.shakeResult1, R.id.shakeResult2, R.id.shakeResult3, R.id.shakeResult4 };
		for (int i = 0; i < ids.length; i++)
			resultViews[i] = (TextView) findViewById(ids[i]);
		shakeAnimation.setDuration(500);
		shakeAnimation.setInterpolator(new CycleInterpolator(3));
		soundPlayer = new SoundPlayer(activity);
		shakeDetector = new ShakeDetector(activity, new ShakeController(this));
		new CShakeStarter(this).start();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the detector before the superclass detaches, so shakes stop being watched once the
		// view is off screen.
		shakeDetector.stop();
		super.onDetachedFromWindow();
	}

	/** Asks the server what this shake finds. */
	public void beginShake() {
		// busy is set before the thread starts, so the flag is already true when the task begins.
		busy = true;
		new Thread(new ShakeLoadTask(this)).start();
	}

	/** Asks again, the last result showing until the new one comes. */
	public void restartShake() {
		// Does exactly what beginShake does; nothing here hides or clears the previous result.
		beginShake();
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CShakeView view) {
		return view.actionItem;
	}

	public static Handler getUiHandler(CShakeView view) {
		return view.uiHandler;
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.shakeDetector;
	}

	public static SoundPlayer getSoundPlayer(CShakeView view) {
		return view.soundPlayer;
	}

	public static Animation getShakeAnimation(CShakeView view) {
		return view.shakeAnimation;
	}

	public static boolean isBusy(CShakeView view) {
		return view.busy;
	}

	public static void setBusy(CShakeView view, boolean busy) {
		view.busy = busy;
	}

	public static View getLoadingView(CShakeView view) {
		return view.loadingView;
	}

	public static View getResultLayout(CShakeView view) {
		return view.resultLayout;
	}

	public static ActionResponse getResult(CShakeView view) {
		return view.result;
	}

	public static void setResult(CShakeView view, ActionResponse result) {
		view.result = result;
	}

	public static int getResultType(CShakeView view) {
		return view.resultType;
	}

	public static void setResultType(CShakeView view, int type) {
		view.resultType = type;
	}

	public static TextView getFirstResultView(CShakeView view) {
		return view.resultViews[0];
	}

	public static TextView getSecondResultView(CShakeView view) {
		return view.resultViews[1];
	}

	public static TextView getThirdResultView(CShakeView view) {
		return view.resultViews[2];
	}

	public static TextView getFourthResultView(CShakeView view) {
		return view.resultViews[3];
	}
}
