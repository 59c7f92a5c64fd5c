package unnamed;

import cn.zhui.client666223.view.WeShopOrderCartView;

/**
 * One selectable entry of a cart group. Its name fills the group selector.
 */
public final class OrderCartEntry {
    public String id;
    public String name;
    public int count;
    public int sellerId;
    public String freightLabel = "";
    public String freightText = "";

    public OrderCartEntry(WeShopOrderCartView view) {
    }

    /** The group's freight as its summary row shows it: the label, then the price or message. */
    public String getText() {
        return this.freightLabel + " " + this.freightText;
    }
}
