package unnamed;

import android.content.Intent;

import cn.zhui.client666223.view.WeShopOrderDetailPage;

public final class OrderDetailResultListener implements ActivityResultCallback {
    final WeShopOrderDetailPage page;

    public OrderDetailResultListener(final WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Only result code 60235 (a finished order) is acted on. The request code and the intent are not read.
        if (resultCode == 60235) {
            new Thread(new PaymentResultTask(this, resultCode)).start();
        }
    }
}
