/*
 * Implement onFinish to act on the finish button; it takes no arguments and returns nothing.
 */
package unnamed;

/** Told when the finish page's finish button is pressed, before the page closes. */
public interface FinishCallback {
	void onFinish();
}
