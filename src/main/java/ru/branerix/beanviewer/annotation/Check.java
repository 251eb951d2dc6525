package ru.branerix.beanviewer.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Условие доступа, задаваемое идентификатором проверки.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Check {

	/**
	 * Идентификатор проверки.
	 */
	String checkId();

}
