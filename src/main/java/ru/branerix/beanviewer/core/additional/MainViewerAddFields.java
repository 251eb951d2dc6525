/*
 * Adapts any field viewer so that it can show an additional field whose value is stored as a
 * string. setProperty must run first: it builds the inner viewer, and every override delegates to
 * that viewer. Strings coming in are turned into objects with AddFieldManager.getObjectByString,
 * and values going out are turned back into strings with getStringByObject, both using the
 * optional content class.
 */
package ru.branerix.beanviewer.core.additional;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;

public class MainViewerAddFields<T> extends FieldViewer<T> implements SwingItem {
	public MainViewerAddFields(UIFactory<T> factory) {
		super(factory);
	}

	
	/**
	 * Inner viewer that does the real work; it stays null until setProperty succeeds.
	 */
	FieldViewer<T> fv=null;
	Class<?> fvc=null;
	/**
	 * Class passed to the AddFieldManager conversions; it stays null when properties has only one
	 * element.
	 */
	Class<?> content=null;
	
	public void setProperty(Object[] properties) {
		try {
			//1 элемент массива - класс элемента отображения
			//необязательный элемент массива - класс объекта
			fvc=(Class<?>) properties[0];
			// The viewer class needs a public constructor taking UIFactory. If the lookup or the
			// construction fails, the exception is only printed and fv stays null.
			fv=(FieldViewer<T>)fvc.getConstructor(new Class<?>[]{UIFactory.class}).newInstance(new Object[]{getFactory()});
			if (properties.length>1){
				content=(Class<?>) properties[1];
				fv.setContentClass(content);
			}
			fv.setEditable(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setViewerContext(ViewerContext viewerContext) {
		super.setViewerContext(viewerContext);
		fv.setViewerContext(viewerContext);
	}
	
	@Override
	public void update(Object value, ActionID id) {
		// Null, or a value already of the inner viewer's content class, passes straight through; a
		// String is converted first; any other type is ignored.
		if (value == null || value.getClass().equals(fv.getContentClass()))
			fv.update(value, id);
		else if (value instanceof String)
			fv.setValue(AddFieldManager.getObjectByString((String) value,content));
	}

	@Override
	public void setEditable(boolean editable) {
		fv.setEditable(editable);
	}

	@Override
	public T getComponent(boolean isSelected, boolean hasFocus) {
		return fv.getComponent(isSelected, hasFocus);
	}

	@Override
	public Class<?> getContentClass() {
		return fv.getContentClass();
	}

	@Override
	public int getShape() {
		return fv.getShape();
	}

	/**
	 * возвращается значение в виде String
	 */
	@Override
	public Object getValue() {
		Object o=fv.getValue();
		// Yields null when no AddFieldInterface is registered.
		return AddFieldManager.getStringByObject(o,content);
	}


	@Override
	public void setChangeValueAction(
			BeanViewerAction<ViewerContext> changeAction) {
		fv.setChangeValueAction(changeAction);
	}

	public void setValue(Object object){
		// The argument must be a String; any other type throws ClassCastException.
		fv.setValue(AddFieldManager.getObjectByString((String)object,content));
	}
}
