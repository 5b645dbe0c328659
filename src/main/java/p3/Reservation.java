/*
 * Holds one stay as a name with arrival and departure dates, storing clones of the dates it
 * receives and returning clones from its getters. Instances are serialized to the reservation
 * database and sorted by name, then arrival, then departure, the same fields equals checks.
 */
package p3;

import Calendar.DateAD;

import java.io.Serializable;

public class Reservation implements Serializable, Comparable {

	/**
	 * Each record in the text input spans name, arrival, departure and an end marker; the sorter
	 * divides its line count by this.
	 */
	public static final int LINES_IN_RESERVATION = 4;

	private String 	name = "";
	DateAD arrive;
	DateAD depart;

	public Reservation(String nameIn, DateAD from, DateAD to) {
		this.name = nameIn;
		arrive = from.clone();
		// A departure not later than arrival is replaced by arrive.getTomorrow().
		if (arrive.lessThan(to)) {
			depart = to.clone();
		} else {
			depart = arrive.getTomorrow();
		}
	}

	public String getName() {
		return name;
	}

	public DateAD getArrivalDate() {
		return arrive.clone();
	}

	public DateAD getDepartureDate() {
		return depart.clone();
	}

	public int compareTo(Object otherObject) throws ClassCastException {
		Reservation otherReservation = (Reservation) otherObject;

		if (name.compareTo(otherReservation.getName()) != 0) {
			return name.compareTo(otherReservation.getName());
		} else if (arrive.compareTo(otherReservation.arrive) != 0) {
			return arrive.compareTo(otherReservation.arrive);
		} else {
			return depart.compareTo(otherReservation.depart);
		}
	}

	public boolean equals(Object otherObject) throws ClassCastException {

		if (otherObject instanceof Reservation) {
			Reservation otherReservation = (Reservation) otherObject;
			if (!name.equals(otherReservation.getName())) {
				return false;
			} else if (!arrive.equals(otherReservation.arrive)) {
				return false;
			} else {
				return depart.equals(otherReservation.depart);
			}
		} else {
			return false;
		}
	}

	public String toString() {
		return String.format("%s\nArrive: %s\nDepart: %s\n", name, arrive.toString(), depart.toString());
	}
}
