/*
 * A single-method callback; implementers free their page's resources in onDestroy.
 */
package unnamed;

/** Told by the host activity that it is being destroyed, to free what the page holds. */
public interface DestroyCallback {
	void onDestroy();
}
