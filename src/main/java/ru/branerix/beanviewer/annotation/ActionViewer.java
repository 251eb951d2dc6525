package ru.branerix.beanviewer.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;

/**
 * Действие с панелью.
 * 
 * @see Check
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ActionViewer {

	/**
	 * Класс действия.
	 */
	Class<? extends BeanViewerAction<PanelContext>> clazz();

	/**
	 * Условие необходимое для доступа к действию.
	 */
	Check[] checks() default {};

	/**
	 * Порядок кнопок на панели кнопок.
	 */
	int order() default 0;

	/**
	 * Показывать в панели менеджеров.
	 */
	boolean showInManagerPanel() default false;

	/**
	 * Показывать в панели.
	 */
	boolean showInPanel() default true;

	/**
	 * Делает данное действие действием по умолчанию для панели менеджера.
	 */
	boolean defaultEnterActionOnManagerPanel() default false;
}
