/*
 * Click handler for the home row that starts the main activity with CLEAR_TOP and SINGLE_TOP, so
 * an existing main instance on the back stack comes forward and the activities above it are
 * closed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.main;

final class HomeClickListener implements View.OnClickListener {
    
    private ActionListAdapter adapter;
    
    HomeClickListener(ActionListAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }
}
