package ru.branerix.beanviewer.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Header element of Field annotation.
 * 
 * @see Field
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ListField {

	/**
	 * Fields.
	 */
	Field[] fields() default {};

}
