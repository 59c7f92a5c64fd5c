/*
 * Keeps the open activities that callers add and remove; finishAll finishes each one from a copy
 * of the list, so a remove during the loop cannot disturb it, then empties the list.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/** The app's open activities, so that leaving the app can close them all. */
public final class ActivityManager {
	private final ArrayList activities = new ArrayList();

	public void add(Activity activity) {
		activities.add(activity);
	}

	public void remove(Activity activity) {
		activities.remove(activity);
	}

	public void finishAll() {
		for (Object activity : new ArrayList(activities))
			((Activity) activity).finish();
		activities.clear();
	}
}
