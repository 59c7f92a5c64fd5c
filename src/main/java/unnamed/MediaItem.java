/*
 * Holds the type and path as given, with no checks; no other type values are defined here.
 */
package unnamed;

/** A photo chosen in the album: type 1 is an image of the device's media store, its path the id. */
public final class MediaItem {
	public int type;
	public String path;

	public MediaItem(int type, String path) {
		this.type = type;
		this.path = path;
	}
}
