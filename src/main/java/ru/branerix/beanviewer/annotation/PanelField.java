package ru.branerix.beanviewer.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Описание панели поля.
 * 
 * @see ClassView
 * @see ActionField
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PanelField {

	/**
	 * ActionFields.
	 */
	ActionField[] actions() default {};

	/**
	 * ClassViews.
	 */
	ClassView[] classView() default {};

	/**
	 * Название.
	 */
	String name() default "";

	/**
	 * Order.
	 */
	int order() default 0;

}
