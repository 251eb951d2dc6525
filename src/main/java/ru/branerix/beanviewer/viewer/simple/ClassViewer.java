/*
 * Edits a Class as its fully qualified name: setValue writes getName(), and getValue loads the
 * typed name with Class.forName.
 */
package ru.branerix.beanviewer.viewer.simple;

import ru.branerix.beanviewer.core.DefaultViewer;
import ru.branerix.beanviewer.core.UIFactory;

/**
 * Виджет для отображения и ввода класса.
 */

public class ClassViewer <T> extends DefaultViewer<T> {

    public ClassViewer(UIFactory<T> factory) {
        super(factory);
    }

    @Override
    public Object getValue() {
    	try {
			// A name that does not resolve to a class reads as null.
			return Class.forName((String) super.getValue());
		} catch (ClassNotFoundException e) {
			// неизвестный класс - значение не задано
		}
        return null;
    }

    @Override
    public void setValue(Object object) {
        super.setValue(object == null ? null
                : ((Class) object).getName());
    }

}
