/*
 * Formats a Date with the variable's pattern, or with dd.MM.yyyy when none is set; any value that
 * is not a Date, null included, gives an empty string.
 */
package ru.raltezo.common.plugin;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Дата переменной плагина по формату переменной (по умолчанию dd.MM.yyyy); не дата - "".
 */
public class DateToStringFormat extends ClassToString {

	@Override
	public String toViewString(Object val) {
		if (!(val instanceof Date))
			return "";
		// A new SimpleDateFormat is built on every call, so the current format is always used.
		return new SimpleDateFormat(format == null ? "dd.MM.yyyy" : format).format((Date) val);
	}
}
