/*
 * Click listener that launches the first action of the shake view's current result, which it
 * reaches through the owning ShakeResultRunnable.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.view.CShakeView;

final class ShakeItemClickListener implements View.OnClickListener {
    private ShakeResultRunnable owner;

    ShakeItemClickListener(ShakeResultRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // get(0) needs the result to hold at least one action.
        ActivityLauncher.launch(CShakeView.getActivity(this.owner.view), (ActionItem) CShakeView.getResult(this.owner.view).actions.get(0), null);
    }
}
