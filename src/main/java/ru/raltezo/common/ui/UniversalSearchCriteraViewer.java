/*
 * A field viewer that draws and stores nothing itself: component, value, context and editable flag
 * all go to an inner FieldViewer built by reflection. The property "clazz" (any letter case)
 * rebuilds that inner viewer from the named class, and every other property goes to the current
 * inner viewer. Content class, context and editable flag are copied into each new inner viewer, so
 * a later rebuild keeps them.
 */
package ru.raltezo.common.ui;

import ru.raltezo.common.client.application.ErrorHandler;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewerForID;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Поле отбора по списку идентификаторов (Long[]): показывается поле класса из свойства поля clazz
 * (по умолчанию FRCAsyncDirectoryViewerForID), остальные свойства поля передаются ему.
 */
public class UniversalSearchCriteraViewer<T> extends FieldViewer<T> implements SwingItem {

	/**
	 * Null until first needed; built lazily by viewer(Class).
	 */
	private FieldViewer<T> viewer;

	public UniversalSearchCriteraViewer(UIFactory<T> factory) {
		super(factory);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private FieldViewer<T> viewer(Class<?> cls) {
		// A non-null class always rebuilds and replaces the old viewer. A null class builds only
		// when there is no viewer yet.
		if (viewer == null || cls != null) {
			try {
				// The class needs a public constructor that takes a UIFactory. Any failure is
				// reported, and the default viewer is used instead.
				viewer = (FieldViewer<T>) (cls == null ? FRCAsyncDirectoryViewerForID.class : cls).getConstructor(UIFactory.class).newInstance(getFactory());
			} catch (Exception e) {
				ErrorHandler.error(e);
				viewer = new FRCAsyncDirectoryViewerForID(getFactory());
			}
			viewer.setContentClass(getContentClass());
			viewer.setViewerContext(getViewerContext());
			viewer.setEditable(isEditable());
		}
		return viewer;
	}

	private FieldViewer<T> viewer() {
		return viewer(null);
	}

	@Override
	public void setContentClass(Class<?> content) {
		super.setContentClass(content);
		if (viewer != null)
			viewer.setContentClass(content);
	}

	@Override
	public void setPropertyField(String key, String value) {
		super.setPropertyField(key, value);
		if (key.toLowerCase().equals("clazz")) {
			try {
				viewer(Class.forName(value));
			} catch (ClassNotFoundException e) {
				ErrorHandler.error(e);
			}
		} else
			viewer().setPropertyField(key, value);
	}

	@Override
	public void setViewerContext(ViewerContext viewerContext) {
		super.setViewerContext(viewerContext);
		viewer().setViewerContext(viewerContext);
	}

	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		viewer().setEditable(editable);
	}

	@Override
	public T getComponent(boolean isSelected, boolean hasFocus) {
		return viewer().getComponent(isSelected, hasFocus);
	}

	@Override
	public Object getValue() {
		return viewer().getValue();
	}

	@Override
	public void setValue(Object value) {
		viewer().setValue(value);
		// Change actions fire with a null message after the inner value is set.
		changeActionAllPerformed(null);
	}

	/**
	 * Empty: an action passed here is neither stored nor passed to the inner viewer.
	 */
	@Override
	public void setChangeValueAction(BeanViewerAction<ViewerContext> action) {
	}
}
