package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.main;

final class GoHomeClickListener implements View.OnClickListener {
	  GoHomeClickListener(MenuBarAdapter adapter)
	  {
	    this.adapter = adapter;
	  }

	  public final void onClick(View view)
	  {
	    adapter.menuBar.closeMenu();
	    Intent intent = new Intent(adapter.activity, main.class);
	    // Together, FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP return to an existing
	    // main instead of stacking another one.
	    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    adapter.activity.startActivity(intent);
	  }

	  private MenuBarAdapter adapter;
	}
