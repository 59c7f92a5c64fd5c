package unnamed;

/**
 * The kinds of action that the app knows, in one place: the links of its pages ("action:3" runs
 * the home's action item 3, "actiongroup:12" opens group 12, "actionitems:12" loads group 12's
 * items from the server).
 */
public final class ActionType {
	public static final int NONE = 0;
	public static final int ACTION = 1;
	public static final int ACTIONGROUP = 2;
	public static final int ACTIONITEMS = 3;

	/** The request code of a scan for a code. */
	public static final int SCAN_REQUEST = 60235;

	/** An item that opens an action's form or list (ActionLoadTask into ActionView). */
	public static final int ACTION_VIEW = 30;
}
