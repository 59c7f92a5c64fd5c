/*
 * Holds only the user's numeric id, which is 0 until set.
 */
package unnamed;

/** The signed-in user whose orders a page shows; the server knows the user by the login string too. */
public class UserAccount {
	public long userId;
}
