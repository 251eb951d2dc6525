/*
 * Any value that is not a Number gives an empty string. With no format the number's own string is
 * used; with one, a DecimalFormat, so pattern 0000 turns 7 into 0007.
 */
package ru.raltezo.common.plugin;

import java.text.DecimalFormat;

/**
 * Число переменной плагина, по формату переменной, если он задан; null - "".
 */
public class IntegerToStringFormat extends ClassToString {

	@Override
	public String toViewString(Object val) {
		if (!(val instanceof Number))
			return "";
		return format == null ? String.valueOf(val) : new DecimalFormat(format).format(val);
	}
}
