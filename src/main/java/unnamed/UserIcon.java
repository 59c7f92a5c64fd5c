/*
 * Plain holder: uid is 0 and avatarUrl is null until they are set.
 */
package unnamed;

/** A user's avatar in a grid: the user's home page id and the avatar's address. */
public class UserIcon {
	public long uid;
	public String avatarUrl;
}
