package ru.branerix.beanviewer.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Действие с полем.
 * 
 * @see ru.branerix.beanviewer.viewer.BeanViewerAction
 * @see Check
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ActionField {

	/**
	 * Класс действия.
	 * 
	 * @return указывает класс действия
	 */
	Class<? extends BeanViewerAction<ViewerContext>> clazz();

	/**
	 * Условие необходимое для доступа к действию.
	 */
	Check[] checks() default {};

	/**
	 * Порядок кнопок на панели кнопок.
	 */
	int order() default 0;

	/**
	 * Действие при двойном клике.
	 */
	boolean doubleclick() default false;

	/**
	 * Ключ раскладки.
	 */
	String keyView() default "";
}
