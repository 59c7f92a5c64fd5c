package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client666223.view.ActionView;

/**
 * 
 * @ClassName: ActionViewCheckListener
 * @Description: 多选框
 * 
 */
public final class ActionViewCheckListener implements
		CompoundButton.OnCheckedChangeListener {

	private ActionView view;
	private FieldItem item;

	public ActionViewCheckListener(ActionView view, FieldItem item) {
		this.view = view;
		this.item = item;
	}

	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Checked values are kept per item name as one comma-terminated string, e.g. "a,b,".
		FieldOption optionItem = (FieldOption) buttonView.getTag();
		int i;
		if (isChecked) {
			// If the list is empty, a new pair is added. Otherwise the value is appended only to
			// pairs with this item's name that do not already hold it as a whole entry.
			if ((ActionView.getCheckedValues(this.view) != null)
					&& (ActionView.getCheckedValues(this.view).size() > 0)) {
				for (i = 0; i < ActionView.getCheckedValues(this.view).size(); i++)
					if ((((LinkPair) ActionView.getCheckedValues(this.view).get(i)).title.equals(this.item.name))
							&& (("," + ((LinkPair) ActionView.getCheckedValues(this.view).get(i)).url)
									.indexOf("," + optionItem.value + ",") < 0)) {
						((LinkPair) ActionView.getCheckedValues(this.view).get(i)).url += optionItem.value
								+ ",";
					}
			} else {
				ActionView.getCheckedValues(this.view).add(
						new LinkPair(this.view, this.item.name, optionItem.value + ","));
			}

			return;
		}
		// Unchecking removes the whole entry "value," from every pair with this item's name.
		for (i = 0; i < ActionView.getCheckedValues(this.view).size(); i++)
			if ((((LinkPair) ActionView.getCheckedValues(this.view).get(i)).title.equals(this.item.name))
					&& (((LinkPair) ActionView.getCheckedValues(this.view).get(i)).url
							.indexOf(optionItem.value) >= 0)) {
				LinkPair pair = (LinkPair) ActionView.getCheckedValues(this.view).get(i);
				pair.url = ("," + pair.url).replace("," + optionItem.value
						+ ",", ",").substring(1);
			}
	}

}
