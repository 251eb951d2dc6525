/*
 * Maps a variable's value to 1 or 0 for the plugin and to Да or Нет for the screen, both decided
 * by isTrue.
 */
package ru.raltezo.common.plugin;

/**
 * Да/Нет переменной плагина: плагину передается 1 или 0, на экран - "Да" или "Нет".
 */
public class BooleanToString extends ClassToString {

	@Override
	public String toViewString(Object val) {
		return isTrue(val) ? "1" : "0";
	}

	@Override
	public String toScreenString(Object val) {
		return isTrue(val) ? "Да" : "Нет";
	}

	private static boolean isTrue(Object val) {
		// Boolean true or any number whose int value is non-zero counts as true, so 2 gives 1 and
		// 0.5 gives 0; null and strings are false.
		return Boolean.TRUE.equals(val) || (val instanceof Number && ((Number) val).intValue() != 0);
	}
}
