/*
 * Fills an ActionView from its loaded result and then marks it loaded. A result of type 0 becomes
 * a form: one field per item, then a row of buttons, one per action, each wired to an
 * ActionSubmitClickListener. Any other type is handed to showList. Last, it sets the title, sets
 * the loaded flag and replays any activity result that ActivityResultForwarder stored before
 * loading had finished.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.ActionView;

public final class ActionViewLayoutBuilder implements Runnable {
	final ActionView view;

	public ActionViewLayoutBuilder(ActionView view) {
		this.view = view;
	}

	public final void run() {
		if (ActionView.getResult(this.view).type == 0) {
			int size = ActionView.getResult(this.view).items.size();

			for (int i = 0; i < size; i++) {
				// Each field is wrapped on its own, so an item that throws is skipped and the rest
				// are still added.
				try {
					ActionView.addField(this.view,
							ActionView.getContainer(this.view),
							(FieldItem) ActionView.getResult(this.view).items.get(i), i);
				} catch (Exception ex) {
				}
			}

			ActionView.finishFields(this.view);

			LinearLayout topLayout = new LinearLayout(ActionView.getActivity(this.view));
			topLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			topLayout.setOrientation(LinearLayout.HORIZONTAL);
			// The buttons line up at the top right of the row.
			topLayout.setGravity(Gravity.TOP | Gravity.RIGHT);
			if ((ActionView.getResult(this.view).actions != null)
					&& (ActionView.getResult(this.view).actions.size() > 0)) {
				for (int j = 0; j < ActionView.getResult(this.view).actions.size(); j++) {
					Button b = new Button(ActionView.getActivity(this.view));
					b.setBackgroundResource(R.drawable.common_top_menu_button);
					b.setTextColor(this.view.getResources().getColor(
							R.color.common_text_white));
					b.setText(((ActionItem) ActionView.getResult(this.view).actions
							.get(j)).title);
					b.setTextSize(20.0F);
					b.setPadding(60, 15, 60, 15);

					b.setOnClickListener(new ActionSubmitClickListener(
							this, ((ActionItem) ActionView
									.getResult(this.view).actions.get(j)),
							ActionView.getResult(this.view).items));

					LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					params2.setMargins(0, 20, 8, 0);
					topLayout.addView(b, params2);
					// The row is removed and added again on each pass, so it is in the container
					// once and stays after the fields.
					ActionView.getContainer(this.view).removeView(topLayout);
					ActionView.getContainer(this.view).addView(topLayout,
							new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				}
			}
		} else {
			ActionView.showList(this.view, ActionView.getContainer(this.view),
					ActionView.getResult(this.view));
		}

		ActionView.getActivity(this.view).setTitleBar(ActionView.getResult(this.view).title,
				null);
		// The flag is set before the replay below, so a result arriving from now on is handled
		// directly and not stored.
		ActionView.setLoaded(this.view, Boolean.valueOf(true));

		if (ActionView.hasPendingResult(this.view)) {
			this.view.handleActivityResult(ActionView.getRequestCode(this.view), ActionView.getResultCode(this.view),
					ActionView.getResultData(this.view));
			ActionView.setPendingResult(this.view, Boolean.valueOf(false));
		}
	}
}
