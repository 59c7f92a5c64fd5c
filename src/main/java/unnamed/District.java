/*
 * A serializable holder of one int id, which is zero until set.
 */
package unnamed;

import java.io.Serializable;

/** A district that narrows a shop list by its id. */
public class District implements Serializable {
	public int id;
}
