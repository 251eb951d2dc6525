package ru.branerix.beanviewer.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ru.branerix.beanviewer.core.Extractor;

/**
 * Описание класса, отображаемого на панели.
 * 
 * @see PanelField
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassView {

	/**
	 * Class whose instances are shown on this panel.
	 */
	Class<?> clazz();

	/**
	 * Порядок.
	 */
	int order() default 0;

	/**
	 * Название.
	 */
	String name();

	/**
	 * Extractor.
	 */
	Class<? extends Extractor> extractor() default Extractor.class;

	/**
	 * Ключ раскладки.
	 */
	String keyView() default "";

}
