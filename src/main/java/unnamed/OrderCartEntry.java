package unnamed;

import cn.zhui.client666223.view.WeShopOrderCartView;

/**
 * One selectable entry of a cart group. Its name fills the group selector.
 */
public final class OrderCartEntry {
    public String id;
    public String name;
    public int count;

    public OrderCartEntry(WeShopOrderCartView view) {
    }
}
