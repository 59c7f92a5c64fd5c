/*
 * Pairs a FieldItem with its built control; options is the same list the item holds, not a copy.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/** A built form field: its description, the control that holds its value, and its choices. */
public class FormField {
	public FieldItem item;
	public View view;
	public ArrayList options;

	public FormField(FieldItem item, View view) {
		this.item = item;
		this.view = view;
		this.options = item.options;
	}
}
