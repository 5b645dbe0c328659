/*
 * Checks DateAD through its printed form: getTomorrow across month, year and leap-day ends, and
 * the constructor refusing bad text, null included.
 */
package Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DateADTest {

	@Test
	public void tomorrowCrossesMonthYearAndLeapDay() {
		assertEquals("05/01/2026", new DateAD("4/30/2026").getTomorrow().toString());
		assertEquals("01/01/2027", new DateAD("12/31/2026").getTomorrow().toString());
		assertEquals("02/29/2028", new DateAD("02/28/2028").getTomorrow().toString());
		// 2100 is divisible by 100 but not 400, so it has no leap day.
		assertEquals("03/01/2100", new DateAD("2/28/2100").getTomorrow().toString());
	}

	@Test
	public void refusesTextThatIsNoDate() {
		String[] texts = {"13/40/2026", "2/29/2027", "0/1/2026", "1/1/0", "tomorrow", "3/14", null};
		for (String text : texts) {
			try {
				new DateAD(text);
				fail("accepted " + text);
			} catch (IllegalArgumentException e) {
				// Each refusal's message must end with the text as given, and a null text prints
				// as null.
				assertTrue(e.getMessage().endsWith(": " + text));
			}
		}
	}
}
