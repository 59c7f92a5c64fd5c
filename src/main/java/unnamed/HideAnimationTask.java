/*
 * Runnable that starts a one-second alpha fade, from fully opaque to fully transparent, on the
 * HTML mode activity's ad view and sets that view to GONE in the same run.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client666223.HtmlModeActivity;

public final class HideAnimationTask implements Runnable {
    
    private HtmlModeActivity activity;

    public HideAnimationTask(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(1000);
        HtmlModeActivity.getAdView(activity).startAnimation(alphaAnimation);
        HtmlModeActivity.getAdView(activity).setVisibility(View.GONE);
    }
}
