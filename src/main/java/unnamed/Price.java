/*
 * Formats with Locale.US so the decimal separator is always a dot: 12.5 becomes ¥12.50, and 3.456
 * rounds to ¥3.46.
 */
package unnamed;

import java.io.Serializable;
import java.util.Locale;

/** An amount of money, shown with two decimals behind the currency sign. */
public class Price implements Serializable {
	public double value;

	public Price(double value) {
		this.value = value;
	}

	public String format() {
		return String.format(Locale.US, "\u00a5%.2f", this.value);
	}
}
