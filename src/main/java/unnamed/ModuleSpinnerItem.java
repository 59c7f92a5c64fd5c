/*
 * Pairs a module page with a position and, when built, gives the spinner a
 * ModulePageSpinnerListener made from this item and the page; the spinner itself is not kept.
 */
package unnamed;

import android.widget.Spinner;

import cn.zhui.client666223.component.ModulePageLayout;

/** The spinner of a module page's module: the page and the module's position on it. */
public final class ModuleSpinnerItem {
	final ModulePageLayout pageLayout;
	final int position;

	public ModuleSpinnerItem(ModulePageLayout pageLayout, int position, Spinner spinner) {
		this.pageLayout = pageLayout;
		this.position = position;
		spinner.setOnItemSelectedListener(new ModulePageSpinnerListener(this, pageLayout));
	}
}
