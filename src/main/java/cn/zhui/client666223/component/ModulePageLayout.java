/*
 * Rebuilds itself from a ModulePage on each load. For every module it adds a title, a two-entry
 * spinner, and either a grid or a list of the module's item titles. The grid-or-list choice is
 * kept per module index in selectionStates. That list outlives each load and is reachable through
 * getSelectionStates, so a stored choice decides the view on the next load.
 */
package cn.zhui.client666223.component;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client666223.R;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ModuleGridLayout;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleListLayout;
import unnamed.ModulePage;
import unnamed.ModuleSpinnerItem;

/**
 * The modules of a module page, one under another: each with its title, a spinner that shows it
 * as a grid (the first entry) or a list, and its items, that a tap opens. The spinner's choice
 * holds from the page's next load.
 */
public class ModulePageLayout extends LinearLayout {
	/**
	 * Holds one Boolean per module index, true for grid. Entries are only ever added, so after a
	 * page with fewer modules, the later entries stay in place.
	 */
	private final ArrayList selectionStates = new ArrayList();

	public ModulePageLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows the page's modules. */
	public void load(ModulePage page, Context context) {
		removeAllViews();
		for (int i = 0; i < page.modules.size(); i++) {
			ActionGroup module = (ActionGroup) page.modules.get(i);
			// A module first seen at index i starts as a grid. A later load reuses the stored
			// choice by position, not by module identity.
			if (this.selectionStates.size() <= i)
				this.selectionStates.add(true);
			boolean grid = (Boolean) this.selectionStates.get(i);
			TextView title = new TextView(context);
			title.setText(module.title);
			addView(title);
			Spinner spinner = new Spinner(context, Spinner.MODE_DROPDOWN);
			spinner.setAdapter(new ArrayAdapter(context, android.R.layout.simple_spinner_item,
					new String[] { context.getString(R.string.module_grid), context.getString(R.string.module_list) }));
			// Entry 0 is the grid label and entry 1 the list label, matching the array order
			// above.
			spinner.setSelection(grid ? 0 : 1);
			new ModuleSpinnerItem(this, i, spinner);
			addView(spinner);
			ArrayList titles = new ArrayList();
			for (int j = 0; j < module.items.size(); j++)
				titles.add(((ActionItem) module.items.get(j)).title);
			// Titles are added in item order, so a tapped position is the same index in the
			// module.items list given to the click listener.
			ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, titles);
			if (grid) {
				ModuleGridLayout layout = new ModuleGridLayout(this, context);
				layout.gridView.setAdapter(adapter);
				layout.gridView.setOnItemClickListener(new ModuleItemClickListener(module.items));
				addView(layout);
			} else {
				ModuleListLayout layout = new ModuleListLayout(this, context);
				layout.listView.setAdapter(adapter);
				layout.listView.setOnItemClickListener(new ModuleItemClickListener(module.items));
				addView(layout);
			}
		}
	}

	public static ArrayList getSelectionStates(ModulePageLayout layout) {
		return layout.selectionStates;
	}
}
