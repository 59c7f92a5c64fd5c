/*
 * Takes the first action of the stored shake result and shows only the matching one of four text
 * views, with the title and a ShakeItemClickListener. It then records the type on the view,
 * reveals the result layout and clears the busy flag.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client666223.view.CShakeView;

/**
 * Shows what a shake found: its first item, in the result view of the item's type (12, 18 and 19
 * have their own, other types use the first), which a tap opens.
 */
public final class ShakeResultRunnable implements Runnable {
	final CShakeView view;

	public ShakeResultRunnable(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		ActionItem item = (ActionItem) CShakeView.getResult(view).actions.get(0);
		TextView[] views = { CShakeView.getFirstResultView(view), CShakeView.getSecondResultView(view),
				CShakeView.getThirdResultView(view), CShakeView.getFourthResultView(view) };
		// For example, type 18 gives index 2, the third view, while type 5 falls back to index 0.
		int shown = item.actionType == 12 ? 1 : item.actionType == 18 ? 2 : item.actionType == 19 ? 3 : 0;
		for (int i = 0; i < views.length; i++)
			views[i].setVisibility(i == shown ? View.VISIBLE : View.GONE);
		views[shown].setText(item.title);
		views[shown].setOnClickListener(new ShakeItemClickListener(this));
		CShakeView.setResultType(view, item.actionType);
		CShakeView.getResultLayout(view).setVisibility(View.VISIBLE);
		CShakeView.setBusy(view, false);
	}
}
