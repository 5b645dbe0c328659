package Calendar;

import java.io.Serializable;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A day AD, read and written as month/day/year; stored in Reservations.dat with each Reservation.
 */
public class DateAD implements Serializable {

	// month/day/year, the year in full
	private static final Pattern FORMAT = Pattern.compile("(\\d{1,2})/(\\d{1,2})/(\\d{1,4})");

	private final LocalDate date;

	/**
	 * Reads month/day/year; a text that is not a real date AD throws IllegalArgumentException.
	 */
	public DateAD(String text) {
		// null, when the input ran out, reads as "null" and is refused with the rest
		Matcher m = FORMAT.matcher(String.valueOf(text));
		if (!m.matches() || Integer.parseInt(m.group(3)) < 1) {
			throw new IllegalArgumentException("Not a date (month/day/year): " + text);
		}
		try {
			date = LocalDate.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(1)),
					Integer.parseInt(m.group(2)));
		} catch (DateTimeException e) {
			throw new IllegalArgumentException("Not a date (month/day/year): " + text);
		}
	}

	private DateAD(LocalDate day) {
		date = day;
	}

	public DateAD clone() {
		return new DateAD(date);
	}

	public boolean lessThan(DateAD other) {
		return date.isBefore(other.date);
	}

	public DateAD getTomorrow() {
		return new DateAD(date.plusDays(1));
	}

	// earlier dates first
	public int compareTo(DateAD other) {
		return date.compareTo(other.date);
	}

	public boolean equals(Object other) {
		return (other instanceof DateAD) && date.equals(((DateAD) other).date);
	}

	public String toString() {
		return String.format("%02d/%02d/%04d", date.getMonthValue(), date.getDayOfMonth(), date.getYear());
	}
}
