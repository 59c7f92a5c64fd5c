/*
 * Keeps the price as text; format parses it as a double, so text that is not a number throws
 * NumberFormatException.
 */
package unnamed;

/** A price as the server sends it, as text. */
public class FreightPrice {
	public String value;

	public FreightPrice(String value) {
		this.value = value;
	}

	/** The price with two decimals, e.g. "8.50". */
	public String format() {
		return String.format("%.2f", Double.parseDouble(this.value));
	}
}
