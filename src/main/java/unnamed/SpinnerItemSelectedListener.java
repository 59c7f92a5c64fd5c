/*
 * Reloads one dropdown's options when the user picks an entry in another, linked dropdown. It
 * builds a Catalog request from the view's action item and the selected option's value, then
 * fetches it. On success it fills the target field's Spinner with the returned options. Failed
 * statuses and thrown exceptions are not shown directly but posted as toast runnables to the
 * view's handler.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.ActionView;

import java.util.ArrayList;

public final class SpinnerItemSelectedListener implements
		AdapterView.OnItemSelectedListener {
	/**
	 * Package-visible so the toast runnables can reach the activity through it.
	 */
	final ActionView view;
	private FormField field;
	/**
	 * The dropdown the user changes; pos indexes into its options.
	 */
	private FormField catalogField;

	public SpinnerItemSelectedListener(ActionView view, FormField field,
			FormField catalogField) {
		this.view = view;
		this.field = field;
		this.catalogField = catalogField;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		try {
			BaseActivity activity = ActionView.getActivity(this.view);
			
			int zid = ActionView.getActionItem(this.view).zid;
			int actionId = ActionView.getActionItem(this.view).actionId;
			String catalogId = this.field.item.catalogId;
			// The value of the option the user picked.
			String catalogValue = ((FieldOption) this.catalogField.options
					.get(pos)).value;
			String sourceId = ActionView.getActionItem(this.view).sourceId;
			String actionParam = ActionView.getActionItem(this.view).actionParam;
			ActionItem item = ActionView.getActionItem(this.view);
			
			// For example, ActionID 5, ZID 3 and catalog c give
			// ".../action/Catalog.<ext>?ActionID=5&ZID=3&CataLogID=c" followed by the common
			// params.
			String url = ApiConfig.getServerUrl(activity,
							item.hostKey)
							+ "/action/Catalog." + ApiConfig.pageExtension + "?"
							+ "ActionID"
							+ "="
							+ actionId
							+ "&" + "ZID" + "=" + zid + "&" + "CataLogID" + "="
							+ catalogId + ApiConfig.getCommonParams(activity);
			if (sourceId != null) {
				url += "&" + "SourceID" + "=" + sourceId;
			}
			if (catalogValue != null) {
				url += "&" + "CataValue" + "=" + catalogValue;
			}
			// actionParam is appended raw, with no separator added, so it must carry its own.
			if (actionParam != null) {
				url += actionParam;
			}
			
			// The cache time is passed along, with a flag saying whether it is zero or more.
			CatalogResponse response = new CatalogResponse(HttpClient.request(activity,
					url, item.cacheTime, (item.cacheTime >= 0), false));
			if (!response.status.success) {
				this.view.handler.post(new ShowToastRunnable(
						this, response.status.message));
				
			} else if (this.field.view instanceof Spinner) {
				Spinner spinner = (Spinner) this.field.view;
				int size = response.items.size();
				ArrayList options = this.field.options;
				// The old options are cleared, so the options list and the new adapter hold the
				// same items at the same positions.
				options.clear();
				ArrayList texts = new ArrayList();

				for (int i = 0; i < size; i++) {
					options.add(response.items.get(i));
					texts.add(((FieldOption) response.items.get(i)).text);
				}
				
				ArrayAdapter adapter = new ArrayAdapter(
						ActionView.getActivity(this.view),
						R.layout.dropdown_item, texts.toArray(new String[0]));
				adapter.setDropDownViewResource(R.layout.dropdown_item);
				spinner.setAdapter(adapter);
				// Called only after the new adapter is set, with the position picked in the source
				// dropdown.
				ActionView.finishCatalogue(this.view, this.field, this.catalogField, pos);
			}
		} catch (Exception e) {
			// Any failure, network or parsing included, shows the exception's message instead of
			// being thrown.
			this.view.handler
					.post(new ShowErrorToastRunnable(
							this, e));
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
