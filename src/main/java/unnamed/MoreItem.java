/*
 * Holds one text, which toString returns, so an adapter that shows entries through toString
 * displays that text.
 */
package unnamed;

/** The last entry of a list that has more pages: a tap loads the next one. */
public class MoreItem {
	public String text;

	public MoreItem(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return this.text;
	}
}
