/*
 * Options-menu handler that opens a single-choice dialog with small, normal and large text sizes,
 * preselecting the choice that matches the stored size. The chosen entry is handled by
 * TextSizeChoiceListener, which gets this listener and so the content view.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
    final ContentShowView contentView;

    public TextSizeMenuListener(ContentShowView paramContentShowView) {
        this.contentView = paramContentShowView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem paramMenuItem) {
        // The stored size is a platform text appearance style id, defaulting to the small style
        // when nothing is saved.
        int i = this.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt(
                "txtSize", android.R.style.TextAppearance_Small);
        // Maps the stored style to the preselected row: small is 0, medium is 1, and anything
        // else, including the large style or an unknown id, is 2.
        int j = 2;
        if (i == android.R.style.TextAppearance_Small) {
            j = 0;
        } else if (i == android.R.style.TextAppearance_Medium) {
            j = 1;
        }
        // The shown dialog is kept in the content view's dialog field, replacing any earlier
        // reference.
        this.contentView.dialog = new AlertDialog.Builder(this.contentView.context).setIcon(R.drawable.message).setTitle(R.string.sizeSet)
                .setSingleChoiceItems(new CharSequence[]{
                        this.contentView.context.getString(R.string.smallTxt),
                        this.contentView.context.getString(R.string.normalTxt),
                        this.contentView.context.getString(R.string.largeTxt)},
                        j,
                        new TextSizeChoiceListener(this)).show();
        return false;
    }
}
