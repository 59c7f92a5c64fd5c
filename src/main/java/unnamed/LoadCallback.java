/*
 * One-method callback; the implementer decides how the reload is done.
 */
package unnamed;

/** Asked to load a page's content again. */
public interface LoadCallback {
	void onLoad();
}
