/*
 * Base for converters that turn a plugin variable's value into two strings: the one passed to the
 * plugin and the one shown on screen. Subclasses implement toViewString and may read format, which
 * setFormat fills before use.
 */
package ru.raltezo.common.plugin;

import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;

/**
 * Преобразование значения переменной плагина в строку: toViewString - значение, передаваемое
 * плагину (отчету), toScreenString - для показа на экране, toViewCalcString - вычисляемое по
 * значениям всех переменных (для скрытых переменных).
 */
public abstract class ClassToString {

	/** Формат из свойств переменной (format=...), null - формат по умолчанию. */
	protected String format;

	public void setFormat(String format) {
		this.format = format;
	}

	public abstract String toViewString(Object val);

	public String toScreenString(Object val) {
		return toViewString(val);
	}

	/**
	 * The base returns null, meaning the converter computes no value from the other variables.
	 */
	public String toViewCalcString(IntegrationTuningVar[] listVar, Object[] listRez) {
		return null;
	}
}
