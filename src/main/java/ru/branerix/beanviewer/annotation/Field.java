package ru.branerix.beanviewer.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Описание отображаемого параметра.
 * 
 * @see ListField
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Field {

	/**
	 * Title for the parameter.
	 */
	String title() default "#";

	/**
	 * Order parameter.
	 */
	int order() default 0;

	/**
	 * Class reference for the parameter.
	 */
	Class<?> content() default Object.class;

	/**
	 * Viewer classes for the field; empty by default, so no viewer class is given.
	 */
	Class<? extends FieldViewer>[] viewer() default {};

	/**
	 * The parameter is blocked to write.
	 */
	boolean readOnly() default false;

	/**
	 * Adds blank empty item for value of parameter
	 */
	boolean emptyItemPresent() default false;

	/**
	 * Properties field
	 */
	String[] propertiesField() default {};

	/**
	 * Панели.
	 */
	PanelField[] panels() default {};

	/**
	 * Действия при изменении значения.
	 */
	Class<? extends BeanViewerAction<ViewerContext>>[] changeAction() default {};

	/**
	 * Валидаторы.
	 */
	String[] validators() default {};

	/**
	 * Свойства для раскладки.Например для контрола Set, указывается ключ к
	 * содержимому контрола.
	 */
	String[] propertiesUI() default {};

	/**
	 * Свойства для раскладки элемента
	 */
	String propertiesLayout() default "";

	/**
	 * Показать в панели менеджеров.
	 */
	boolean showInManagerPanel() default false;

	/**
	 * Заголовок в панели менеджеров.
	 */
	String titleInManagerPanel() default "#";

	/**
	 * Ссылка на мастера, значение которого меняет состав значений в текущем элементе
	 */
	String master() default "";

	/**
	 * Видимость параметра.
	 */
	boolean visible() default true;

	/**
	 * Ключ раскладки.
	 */
	String keyView() default "";

	/**
	 * Определяет доступность компонента в случае отсутствия выборки в мастере
	 */
	boolean notEnableWithEmptySelection() default false;
	/**
	 * Условие необходимое для доступа к действию.
	 */
	Check[] checks() default {};
}
