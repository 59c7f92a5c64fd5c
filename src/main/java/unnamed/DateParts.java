/*
 * Holds one Date and shifts it by whole days through Calendar, which carries the change across
 * months and years; negative days move it back.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/** A date, moved by days, read in the parts that Date gives (year since 1900, month from 0, day of the month). */
public class DateParts {
	private Date date;

	public DateParts(Date date) {
		this.date = date;
	}

	public void addDays(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(this.date);
		// E.g. Jan 31 plus 1 day gives Feb 1, since Calendar carries the overflow into the month.
		calendar.add(Calendar.DAY_OF_MONTH, days);
		this.date = calendar.getTime();
	}

	public int getYear() {
		return this.date.getYear();
	}

	public int getMonth() {
		return this.date.getMonth();
	}

	public int getDay() {
		return this.date.getDate();
	}
}
