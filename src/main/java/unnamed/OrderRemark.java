/*
 * Per-seller count and remark for the order cart; the remark starts empty.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopOrderCartView;

public final class OrderRemark {
    public int count;
    public int sellerId;
    String remark = "";

    public OrderRemark(WeShopOrderCartView view) {
    }
}
