package p3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Test;

/**
 * Runs FileSort.main in the working directory that the build gives the tests (target/run).
 */
public class FileSortTest {

	private static final String ANN = "Smith, Ann\nArrive: 03/14/2026\nDepart: 03/16/2026\n\n";
	private static final String BOB = "Brown, Bob\nArrive: 12/31/2026\nDepart: 01/01/2027\n\n";
	private static final String CY = "Adams, Cy\nArrive: 02/28/2028\nDepart: 02/29/2028\n\n";

	@Before
	public void removeDatabase() {
		new File(FileSort.DB_FILENAME).delete();
	}

	// runs the program with the given arguments and standard input, returning what it prints
	private static String run(String input, String... args) {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream(input.getBytes()));
			System.setOut(new PrintStream(printed, true));
			FileSort.main(args);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return printed.toString();
	}

	private static void write(String name, String text) throws Exception {
		Files.writeString(Path.of(name), text);
	}

	@Test
	public void sortsFileThenMergesNextRun() throws Exception {
		// Bob's departure is before his arrival, so it becomes the next day
		write("week1.txt", "Smith, Ann\n3/14/2026\n3/16/2026\n--\nBrown, Bob\n12/31/2026\n12/30/2026\n--\n");
		String printed = run("", "week1.txt");
		assertTrue(printed.startsWith("Reservations.dat does not exist. Creating Reservations.dat"));
		assertTrue(printed.endsWith("files updated" + System.lineSeparator()));
		assertEquals(BOB + ANN, Files.readString(Path.of("week1_db.txt")));

		// the second file is named on standard input
		write("week2.txt", "Adams, Cy\n2/28/2028\n2/29/2028\n--\n");
		printed = run("week2.txt\n");
		assertTrue(printed.startsWith("Enter name of file to sort"));
		assertEquals(CY + BOB + ANN, Files.readString(Path.of("week2_db.txt")));

		// a file with no lines writes the stored records alone
		write("none.txt", "");
		assertTrue(run("", "none.txt").endsWith("files updated" + System.lineSeparator()));
		assertEquals(CY + BOB + ANN, Files.readString(Path.of("none_db.txt")));
	}

	@Test
	public void mistakesPrintMessageAndWriteNothing() throws Exception {
		assertEquals("Enter name of file to sort\nmissing.txt does not exist.\n", run("missing.txt\n"));

		write("empty.txt", "");
		assertEquals("No records in the database\n", run("", "empty.txt"));

		write("bad.txt", "Smith, Ann\n13/40/2026\n3/16/2026\n--\n");
		assertTrue(run("", "bad.txt").endsWith("13/40/2026\n"));
		assertFalse(new File("bad_db.txt").exists());
		assertFalse(new File(FileSort.DB_FILENAME).exists());
	}
}
