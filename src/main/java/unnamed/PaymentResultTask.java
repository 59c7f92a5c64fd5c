/*
 * Runs on a thread that OrderDetailResultListener starts. For result code 60235, it starts the
 * page's load task on another new thread.
 */
package unnamed;

import cn.zhui.client666223.view.WeShopOrderDetailPage;

final class PaymentResultTask implements Runnable {
	private OrderDetailResultListener listener;
	private int resultCode;

	PaymentResultTask(OrderDetailResultListener listener, int resultCode) {
		this.listener = listener;
	    this.resultCode = resultCode;
	}

	public final void run() {
		if (this.resultCode == 60235) {
	        new Thread(WeShopOrderDetailPage.getLoadTask(this.listener.page)).start();
	    }
	}
}
