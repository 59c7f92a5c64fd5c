/*
 * A single no-argument method, so the interface can serve as a lambda target.
 */
package unnamed;

/** Told on the UI thread that a load has finished, to show its result. */
public interface RefreshCallback {
	void onRefresh();
}
