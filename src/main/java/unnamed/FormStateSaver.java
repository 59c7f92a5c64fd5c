/*
 * Writes the current values of the view's form fields into a Bundle, keyed by each field's item
 * name. An EditText saves its text, a Spinner saves its selected position, and other kinds of view
 * are skipped. Fields that share a name overwrite each other, so the last one wins.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client666223.view.ActionView;

import java.util.ArrayList;

/**
 * 
 * @ClassName: FormStateSaver
 * @Description: 状态保存器
 * 
 */
public final class FormStateSaver implements StateSaver {
	private ActionView view;

	public FormStateSaver(ActionView view) {
		this.view = view;
	}

	public final void saveState(Bundle outState) {
		for (FormField formfield : (ArrayList<FormField>) ActionView.getFields(this.view))
			if ((formfield.view instanceof EditText))
				outState.putString(formfield.item.name,
						((EditText) formfield.view).getText().toString());
			else if ((formfield.view instanceof Spinner))
				outState.putInt(formfield.item.name,
						((Spinner) formfield.view).getSelectedItemPosition());
	}
}
