/*
 * Builds the end page: inflates it, sets its title, picks the message from the "buyok" extra
 * (absent means unpaid), and sends the finish button to onClick, which runs the
 * FinishClickListener's callback and then closes the activity.
 */
package cn.zhui.client666223.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import unnamed.FinishBackKeyListener;
import unnamed.FinishCallback;
import unnamed.FinishClickListener;

/**
 * The page after an order ("buyok": whether it is paid): says how it went; its finish button and
 * the back key close it with the result that the listeners set.
 */
public class WeShopFinishView extends LinearLayout implements View.OnClickListener {
	private BaseActivity activity;
	private FinishCallback finishCallback;

	public WeShopFinishView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_finish, this);
		activity.setTitleBar(activity.getString(R.string.finish_title), null);
		((TextView) findViewById(R.id.finishMessage))
				.setText(activity.getIntent().getBooleanExtra("buyok", false) ? R.string.finish_paid : R.string.finish_unpaid);
		finishCallback = new FinishClickListener(this);
		findViewById(R.id.finishButton).setOnClickListener(this);
		// Replaces whatever key listener the activity held, so the back key is handled for this
		// page.
		activity.keyPressListener = new FinishBackKeyListener(this);
	}

	public void onClick(View view) {
		// Runs before finish, so its work happens while the activity is still open.
		finishCallback.onFinish();
		activity.finish();
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
