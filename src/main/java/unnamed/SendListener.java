/*
 * A single no-argument callback, usable as a lambda target.
 */
package unnamed;

/** Told when the send button of a MySendMessage bar is tapped. */
public interface SendListener {
	void onSend();
}
