/*
 * Plain result object: value starts empty rather than null, and passThrough starts false.
 */
package unnamed;

/**
 * What a link in a page asks for: an action (type and value, as in "actiongroup:12"), or, with
 * passThrough, a plain address that the web view loads itself.
 */
public class UrlActionResult {
	public int type;
	public String value = "";
	public boolean passThrough;
}
