package unnamed;

import android.os.Bundle;

/** Saves a page's state into the host activity's saved state. */
public interface StateSaver {
	void saveState(Bundle outState);
}
