package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client666223.main;

final class GoHomeClickListener implements View.OnClickListener {
	  GoHomeClickListener(MenuBarAdapter actionlistadapter2)
	  {
	    adapter = actionlistadapter2;
	  }

	  public final void onClick(View view)
	  {
	    adapter.menuBar.closeMenu();
	    Intent intent = new Intent(adapter.activity, main.class);
	    // 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 536870912 is FLAG_ACTIVITY_SINGLE_TOP. Together
	    // they return to an existing main instead of stacking another one.
	    intent.setFlags(67108864);
	    intent.addFlags(536870912);
	    adapter.activity.startActivity(intent);
	  }

	  private MenuBarAdapter adapter;
	}
