/*
 * Copies seven fields from an ActionItem when built, storing hostKey as server and actionParam as
 * extraParams; since they are primitives and strings, later changes to the item do not reach the
 * request.
 */
package unnamed;

import java.io.Serializable;

/** What the pay list asks the server's pay order for: the item's action, source and parameters. */
public class PayRequest implements Serializable {
	public String server;
	public int actionId;
	public String sourceId;
	public int zid;
	public String extraParams;
	/** The result code that the pay list closes with once paid. */
	public int uiControl;
	public int cacheTime;

	public PayRequest(ActionItem item) {
		this.server = item.hostKey;
		this.actionId = item.actionId;
		this.sourceId = item.sourceId;
		this.zid = item.zid;
		this.extraParams = item.actionParam;
		this.uiControl = item.uiControl;
		this.cacheTime = item.cacheTime;
	}
}
