package ru.branerix.beanviewer.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Header element of View annotation.
 * 
 * @see View
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ListView {

	/**
	 * Views.
	 */
	View[] views() default {};

}
