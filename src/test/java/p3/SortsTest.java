/*
 * Sorts indices 1 through 5 only, so 9 and 0 stay put, and all three 5s survive.
 */
package p3;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class SortsTest {

	@Test
	public void sortsOnlyTheGivenPartKeepingEquals() {
		Integer[] list = {9, 5, 3, 5, 1, 5, 0};
		Sorts.quickSort(list, 1, 6);
		assertArrayEquals(new Integer[] {9, 1, 3, 5, 5, 5, 0}, list);
	}
}
