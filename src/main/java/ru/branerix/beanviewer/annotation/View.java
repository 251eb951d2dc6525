package ru.branerix.beanviewer.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Аннотация настроек раскладки объекта
 * 
 * @see ListView
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface View {

	/**
	 * Название.
	 */
	String title();

	/**
	 * Icon for the view; empty by default.
	 */
	String icon() default "";

	/**
	 * Действия.
	 */
	ActionViewer[] actions() default {};

	/**
	 * Ключи раскладки.
	 */
	String[] layoutKeys() default { "" };

	/**
	 * Ключ раскладки.
	 */
	String keyView() default "";

	/**
	 * Переход по нажатию Enter.
	 */
	boolean transitionEnter() default false;

	/**
	 * Список свойств для отображения.
	 */
	String[] properties() default {};

}
