/*
 * A single callback method that takes the request code, the result code and the returned intent.
 */
package unnamed;

import android.content.Intent;

/** Handed the result of an activity that a page started. */
public interface ActivityResultCallback {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
