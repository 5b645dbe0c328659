package p3;

public class Sorts {

	/**
	 * Sorts list[first] up to but not including list[end] in place, by compareTo.
	 */
	@SuppressWarnings("unchecked")
	public static void quickSort(Comparable[] list, int first, int end) {
		if (end - first < 2) {
			return;
		}
		// the middle element keeps sorted input from recursing once per element
		Comparable pivot = list[first + (end - first) / 2];
		int i = first, j = end - 1;
		// elements equal to the pivot may end on either side, so none is lost
		while (i <= j) {
			while (list[i].compareTo(pivot) < 0) {
				i++;
			}
			while (list[j].compareTo(pivot) > 0) {
				j--;
			}
			if (i <= j) {
				Comparable temp = list[i];
				list[i++] = list[j];
				list[j--] = temp;
			}
		}
		quickSort(list, first, j + 1);
		quickSort(list, i, end);
	}
}
