/*
 * Handler that animates MyScrollViewTo back to offset zero, one step each 5 ms. Each message adds
 * the step to the offset, clamps it to 0 if it has gone past zero, scrolls the target there and
 * schedules the next message. It stops once the offset is 0 or the view is no longer scrolling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client666223.component.MyScrollViewTo;

/**
 * 
* @ClassName: ScrollHandler
* @Description: 滑动
*
 */
public final class ScrollHandler extends Handler {
	private MyScrollViewTo scrollView;

	public ScrollHandler(MyScrollViewTo sc) {
		this.scrollView = sc;
	}

	public final void handleMessage(Message msg) {
		if ((MyScrollViewTo.getOffset(this.scrollView) != 0)
				&& (MyScrollViewTo.isScrolling(this.scrollView))) {
			MyScrollViewTo.addOffset(this.scrollView, MyScrollViewTo.getStep(this.scrollView));
			// Overshoot check: offset 12 and step -5 gives 7, then 2, then -3, which is clamped to
			// 0.
			if (((MyScrollViewTo.getStep(this.scrollView) < 0)
					&& (MyScrollViewTo.getOffset(this.scrollView) < 0))
					|| ((MyScrollViewTo.getStep(this.scrollView) > 0) && (MyScrollViewTo
							.getOffset(this.scrollView) > 0))) {
				MyScrollViewTo.setOffset(this.scrollView, 0);
			}
			MyScrollViewTo.getTarget(this.scrollView).scrollTo(0,
					MyScrollViewTo.getOffset(this.scrollView));
			// The next message runs 5 ms later and stops the loop once the offset is 0.
			super.sendEmptyMessageDelayed(0, 5L);
		}
	}

}
