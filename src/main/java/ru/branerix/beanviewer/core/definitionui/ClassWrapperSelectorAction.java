/*
 * Directory viewer that offers the names of BeanViewerAction heritors, with no ClassWrapper needed
 * in its context.
 */
package ru.branerix.beanviewer.core.definitionui;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.system.ClassHeritorsLoader;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;

/**
 * Viewer для выбора класса действия.
 * 
 * @param <T>
 */
public class ClassWrapperSelectorAction<T> extends BaseDirectoryViewer<T> {

	public ClassWrapperSelectorAction(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	protected List<?> getDirectoryItems() {
		List<?> ccl = ClassHeritorsLoader.getHeritors(BeanViewerAction.class);
		List<String> names = new ArrayList<String>(ccl.size());
		// Entries that are not Class objects are dropped, so the names can be fewer than the
		// heritors returned.
		for (Object object : ccl)
			if (object instanceof Class)
				names.add(((Class<?>) object).getName());
		return names;
	}

}
