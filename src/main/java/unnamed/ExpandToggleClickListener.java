/*
 * Expands or collapses the detail page's hidden section with an animated height change, and
 * ignores clicks while an animation is still running. The collapsed flag picks the direction, and
 * HeightAnimationTask flips it when it finishes.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client666223.view.WeShopDetailPageView;

/**
 * 展开切换按钮点击事件
 */
public class ExpandToggleClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public ExpandToggleClickListener(WeShopDetailPageView view) {
        this.pageView = view;
    }

    @Override
    public void onClick(View v) {
        if (!WeShopDetailPageView.isAnimating(pageView))
            if (WeShopDetailPageView.isCollapsed(pageView).booleanValue()) {
                WeShopDetailPageView.getExpandLayout(pageView).setVisibility(View.VISIBLE);
                // setRotation exists only from API 11, so the arrow does not turn on older
                // devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    WeShopDetailPageView.getArrowView(pageView).setRotation(180);
                // Grows the section by its full measured height in steps of 15, so a height of 300
                // takes 20 steps.
                new HeightAnimationTask(pageView).execute(new Integer[]{
                        Integer.valueOf(Math.abs(
                                WeShopDetailPageView.getExpandLayout(pageView).getHeight())),
                        Integer.valueOf(15)});
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    WeShopDetailPageView.getArrowView(pageView).setRotation(360);
                // A negative step shrinks the section by 22 per step, so 300 takes 14 steps: 13
                // full steps leave a remainder of 14, which rounds up.
                new HeightAnimationTask(pageView).execute(new Integer[]{
                        Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandLayout(pageView).getHeight())),
                        Integer.valueOf(-22)});
            }
    }
}
