/*
 * Holds one visited address and two flags, all final, so an entry never changes after it is built.
 */
package unnamed;

/** A page that a web view visited, kept for going back: its address and how it was reached. */
public final class HistoryEntry {
	public final String url;
	public final boolean posted;
	public final boolean visited;

	HistoryEntry(String url, boolean posted, boolean visited) {
		this.url = url;
		this.posted = posted;
		this.visited = visited;
	}
}
