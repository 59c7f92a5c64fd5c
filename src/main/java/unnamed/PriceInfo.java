/*
 * Amount and label pair for the submit view; the constructor ignores its argument.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopOrderSubmitView;

public final class PriceInfo {
    public String amount;
    public String label;

    public PriceInfo(WeShopOrderSubmitView view) {
    }
}
