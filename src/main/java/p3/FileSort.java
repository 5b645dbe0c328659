package p3;

import Calendar.DateAD;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.util.Scanner;

/* assumes input file has at least 5 lines or none at all
 * Adds the records in Reservations.dat if it exists, otherwise creates it
 * Sorts objects then writes output file, <input file name before .>_db.txt and overwrites Reservations.dat
 */

public class FileSort {
	
	public static final String DB_FILENAME = "Reservations.dat";

	public static void main(String[] args) {
		String fileName = "";
		String name = "";
		Scanner keyboard = new Scanner(System.in);
		int lineCount = 0, arraySize = 0;
		File db;
		ObjectOutputStream dbOutStream;
		PrintWriter outBuffer;
		ObjectInputStream dbInStream;
		BufferedReader inBuffer;
		Reservation res[];
		int dbCount = 0;
		boolean dbCanRead = false, hasValidName = false;
		
		// look for file name on command line
		if (args.length > 0) {
			// The argument is used only if it names an existing, readable file; otherwise the user
			// is asked for a name.
			fileName = args[0];
			File infile = new File(fileName);
			if (infile.exists() && infile.canRead()) {
				hasValidName = true;
			}
		}
		// if not, ask for file name
		if (!hasValidName) {
			System.out.println("Enter name of file to sort");
			// With no input line, fileName keeps its earlier value, possibly empty, and the checks
			// below reject it if it does not exist.
			if (keyboard.hasNextLine()) {
				fileName = keyboard.nextLine().trim();
			}
		}
		
		File infile = new File(fileName);
		if (!infile.exists()) {
			System.out.println(fileName + " does not exist.");
			return;
		}
		if (!infile.canRead()) {
			System.out.println(fileName + " is not readable.");
			return;
		}
		
		// open the input file
		try {
			inBuffer = new BufferedReader(new FileReader(fileName));
		} catch (FileNotFoundException e) {
			System.out.println(fileName + " does not exist.");
			return;
		}
		
		// count the number of lines in the file
		// open Reservations.dat and input it
		// open file and adjust number of lines from file
		// create array w/ new number of objects
		// input from file into array and populate with objects
		try {
			// Each reservation takes LINES_IN_RESERVATION (4) lines: name, arrival, departure and
			// an end marker. 12 lines give 3 records, and 14 lines also give 3.
			name = inBuffer.readLine();
			while (name != null) {
				lineCount++;
				name = inBuffer.readLine();
			}
			// set lineCount to the number of reservations
			lineCount /= Reservation.LINES_IN_RESERVATION;
			// close input file
			inBuffer.close();
			// add in database file if it exists
			db = new File(DB_FILENAME);
			// These assignments leave dbCanRead true only when the file exists and is readable.
			if (dbCanRead = db.exists()) {
				if (dbCanRead = db.canRead()) {
					dbInStream = new ObjectInputStream(new FileInputStream(db));
					try {
						// Reads until readObject reaches the end of the stream, so dbCount is the
						// number of stored records; any other failure stops the run.
						while (true) {
							dbInStream.readObject();
							lineCount++;
							dbCount++;
						}
					} catch (EOFException e) {
						dbInStream.close();
					}
				}
			}
			// The array holds the stored records first, then the new ones from the input file.
			arraySize = lineCount;
			// Neither source has a record, so nothing is sorted or written.
			if (arraySize == 0) {
				System.out.println("No records in the database");
				return;
			}
			// set array size to arraySize
			res = new Reservation[arraySize];
			// read the database records into the array
			lineCount = 0;
			try {
				// If Reservations.dat is missing, the open fails here and the array is filled from
				// the input file alone.
				dbInStream = new ObjectInputStream(new FileInputStream(db));
				while (lineCount < dbCount) {
					res[lineCount] = (Reservation) dbInStream.readObject();
					lineCount++;
				}
				if (dbCanRead) {
					dbInStream.close();
				}
			} catch (IOException e) {
				System.out.println(DB_FILENAME + " does not exist. Creating " + DB_FILENAME);
			}
			// start adding new reservations to db
			inBuffer = new BufferedReader(new FileReader(fileName));
			// One record for each full four lines of input; none when the input has no lines.
			while (lineCount < arraySize) {
				name = inBuffer.readLine();
				String arrive = inBuffer.readLine();
				String depart = inBuffer.readLine();

				// add one person's reservation to the array
				res[lineCount++] =
						new Reservation(name, new DateAD(arrive), new DateAD(depart));

				// read end of record marker
				name = inBuffer.readLine();
			}
			// close input file
			inBuffer.close();
		} catch (IOException e) {
			System.out.println(e.getMessage());
			return;
		} catch (Exception e) {
			System.out.println(e.getMessage());
			return;
		}
		// call quicksort
		try {
			// The order comes from Reservation.compareTo: name, then arrival, then departure.
			Sorts.quickSort(res, 0, arraySize);
		} catch (ArrayIndexOutOfBoundsException e) {
			System.out.println(e.getMessage());
			return;
		}
		// write Reservations.dat
		try {
			// Opening the stream creates or empties Reservations.dat before the exists check
			// below.
			dbOutStream = new ObjectOutputStream(new FileOutputStream(db));
			db = new File(DB_FILENAME);
			if (db.exists() && db.canWrite()) {
				for (Reservation r : res) {
					dbOutStream.writeObject(r);
					System.out.println(r);
				}
				dbOutStream.close();
			}
			// write output file
			int dotIndex = fileName.indexOf(".", fileName.lastIndexOf(File.separatorChar) + 1);
			if (dotIndex >= 0) {
				fileName = fileName.substring(0, dotIndex);
			}
			fileName += "_db.txt";
			outBuffer = new PrintWriter(new FileOutputStream(fileName));
			for (Reservation r : res) {
				// toString already ends in a newline, so println leaves a blank line between
				// records.
				outBuffer.println(r);
			}
			outBuffer.close();
		} catch (IOException e) {
			System.out.println(e.getMessage());
			return;
		}

		System.out.println("files updated");
	}
}
