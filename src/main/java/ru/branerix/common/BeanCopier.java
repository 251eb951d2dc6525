package ru.branerix.common;

import net.sf.cglib.core.Converter;

/**
 * Копирует значения свойств одного bean-а в другой.
 */
public interface BeanCopier {

	/**
	 * Копирует в to значения свойств from; converter (может быть null) преобразует значение
	 * перед записью.
	 */
	void copy(Object from, Object to, Converter converter);
}
