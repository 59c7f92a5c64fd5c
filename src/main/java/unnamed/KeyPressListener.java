/*
 * One-method callback; keyCode is the Android key code the activity received.
 */
package unnamed;

/** Told of a key that the page's activity gets. */
public interface KeyPressListener {
	void onKeyPressed(int keyCode);
}
