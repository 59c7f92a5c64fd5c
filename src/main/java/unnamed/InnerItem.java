/*
 * Bundles a flag, a group and an item into one Serializable object so that they can be handed on
 * together.
 */
package unnamed;

import java.io.Serializable;

/**
 * A group handed on with the item that opens it, so that the page shows the group's items.
 */
public class InnerItem implements Serializable {
	public boolean showGroup;
	public ActionGroup group;
	public ActionItem item;

	public InnerItem(boolean showGroup, ActionGroup group, ActionItem item) {
		this.showGroup = showGroup;
		this.group = group;
		this.item = item;
	}
}
