/*
 * Applies a calculated SubmitResult to the submit screen. On success it stores the result, swaps
 * in the new points and coupon amounts and redraws the total; on failure it shows the status
 * message. It changes views, so it must run on the UI thread.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopOrderSubmitView;

final class SubmitTotalsTask implements Runnable {
    private SubmitResult result;
    private OrderCalculateRunnable calculation;

    public void run() {
        if (this.result.status.success) {
            WeShopOrderSubmitView.setSubmitResult(this.calculation.parent.view, this.result);
            // Points apply only when the count is positive and a non-empty amount string exists.
            // The old stored amount is passed to subtractFromTotal before it is replaced, and the
            // new one to addToTotal, so a repeat calculation swaps the amount rather than stacking
            // it. A non-numeric amount makes parseDouble throw NumberFormatException.
            if ((this.result.points.count > 0) && (this.result.points.detail != null) && (this.result.points.detail.amount != null) && (!this.result.points.detail.amount.equals(""))) {
                WeShopOrderSubmitView.subtractFromTotal(this.calculation.parent.view, WeShopOrderSubmitView.getPointsAmount(this.calculation.parent.view));
                WeShopOrderSubmitView.setPointsAmount(this.calculation.parent.view, Double.parseDouble(this.result.points.detail.amount));
                WeShopOrderSubmitView.addToTotal(this.calculation.parent.view, WeShopOrderSubmitView.getPointsAmount(this.calculation.parent.view));
                // The total shows the currency symbol plus two decimals, e.g. 105 gives "105.00".
                // When both the points and coupon blocks run, the text is written twice, and the
                // second time includes both amounts.
                WeShopOrderSubmitView.getTotalView(this.calculation.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.calculation.parent.view) + String.format("%.2f", new Object[]{Double.valueOf(WeShopOrderSubmitView.getTotal(this.calculation.parent.view))}));
            }
            if ((this.result.coupon != null) && (this.result.coupon.detail != null) && (!this.result.coupon.detail.amount.equals(""))) {
                WeShopOrderSubmitView.subtractFromTotal(this.calculation.parent.view, WeShopOrderSubmitView.getCouponAmount(this.calculation.parent.view));
                WeShopOrderSubmitView.setCouponAmount(this.calculation.parent.view, Double.parseDouble(this.result.coupon.detail.amount));
                WeShopOrderSubmitView.addToTotal(this.calculation.parent.view, WeShopOrderSubmitView.getCouponAmount(this.calculation.parent.view));
                WeShopOrderSubmitView.getTotalView(this.calculation.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.calculation.parent.view) + String.format("%.2f", new Object[]{Double.valueOf(WeShopOrderSubmitView.getTotal(this.calculation.parent.view))}));
            }
            return;
        }
        WeShopOrderSubmitView.showMessage(this.calculation.parent.view, WeShopOrderSubmitView.getActivity(this.calculation.parent.view), this.result.status.message);
    }

    SubmitTotalsTask(OrderCalculateRunnable calculation, SubmitResult result) {
        this.calculation = calculation;
        this.result = result;
    }
}
