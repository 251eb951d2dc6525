/*
 * Directory viewer that offers the names of classes derived from the base of the ClassWrapper
 * being edited.
 */
package ru.branerix.beanviewer.core.definitionui;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.system.ClassHeritorsLoader;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;

/**
 * Viewer для выбора класса оберток.
 * 
 * @param <T>
 */
public class ClassWrapperSelector<T> extends BaseDirectoryViewer<T> {

	public ClassWrapperSelector(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	protected List<?> getDirectoryItems() {
		// The parent context's object must be a ClassWrapper, or the cast throws
		// ClassCastException. Entries that are not Class objects are skipped.
		List<?> ccl = ClassHeritorsLoader
				.getHeritors(((ClassWrapper) getViewerContext()
						.getParentContext().getObject()).getBase());
		List<String> names = new ArrayList<String>(ccl.size());
		for (Object object : ccl)
			if (object instanceof Class)
				names.add(((Class<?>) object).getName());
		return names;
	}

}
