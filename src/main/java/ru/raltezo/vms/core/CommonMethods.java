package ru.raltezo.vms.core;

/**
 * Вспомогательные методы для работы со строками.
 */
public class CommonMethods extends ru.raltezo.common.core.CommonMethods {

	/** Добавить пробелы до строки если меньше длины. */
	public static String spaceBefore(String st, int n) {
		return fillStringBefore(st, " ", n);
	}

	/** Добавить пробелы после строки если меньше длины. */
	public static String spaceAfter(String st, int n) {
		return fillStringAfter(st, " ", n);
	}
	
	
	/** Добавить заданную строку до строки если меньше длины. */
	public static String fillStringBefore(String st, String s, int n) {
		// The do-while runs only when st is shorter than n, so a string already at or over length
		// n is returned unchanged and never cut; a multi-char s can overshoot n, e.g. "7", "ab", 4
		// gives "abab7".
		if (st.length() < n)
			do {
				st = s.concat(st);
			} while (st.length() < n);
		return st;
	}

	/** Добавить заданную строку после строки если меньше длины. */
	public static String fillStringAfter(String st, String s, int n) {
		// Same rule as fillStringBefore but appending: "7", "ab", 4 gives "7abab"; an empty s with
		// a short st never ends.
		if (st.length() < n)
			do {
				st = st.concat(s);
			} while (st.length() < n);
		return st;
	}	

}
