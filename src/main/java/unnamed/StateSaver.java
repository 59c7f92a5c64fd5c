/*
 * Callback interface whose single method writes a page's state into the given bundle.
 */
package unnamed;

import android.os.Bundle;

/** Told by the host activity to save the page's state into the bundle. */
public interface StateSaver {
	void saveState(Bundle outState);
}
