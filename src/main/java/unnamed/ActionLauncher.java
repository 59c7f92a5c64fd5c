package unnamed;

import android.content.Context;

/** The home screen's way of opening an item: ActivityLauncher's. */
final class ActionLauncher {
	static void launch(Context context, ActionItem item, InnerItem innerItem) {
		ActivityLauncher.launch(context, item, innerItem);
	}
}
