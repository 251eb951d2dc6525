/*
 * Checkbox editor for both Boolean and Integer properties. Numbers become a checked state on the
 * way in. On the way out, the Boolean becomes 1 or 0 when the property class is Integer. Table
 * cells use TableCellViewer, which reads numbers the same way.
 */
package ru.raltezo.common.ui;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.viewer.simple.BooleanViewer;

/**
 * Флажок для свойства Boolean или Integer (1 - да, 0 - нет).
 */
public class BooleanFRCViewer<T> extends BooleanViewer<T> {

	public BooleanFRCViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setValue(Object object) {
		// Only exactly 1 checks the box; 0, 2 and -1 all leave it clear.
		super.setValue(object instanceof Number ? Boolean.valueOf(((Number) object).intValue() == 1) : object);
	}

	@Override
	public Object getValue() {
		Boolean b = (Boolean) super.getValue();
		// The content class decides the returned type, so an Integer property always gets back 1
		// or 0, never a Boolean.
		return Integer.class.equals(getContentClass()) ? Integer.valueOf(b ? 1 : 0) : b;
	}

	@Override
	public Class<? extends FieldViewer<T>> getTableCellViewerClass() {
		return (Class) TableCellViewer.class;
	}

	/** Ячейка таблицы: Integer 1 - да, иначе нет. */
	public static class TableCellViewer<T> extends BooleanTableCellViewer<T> {
		public TableCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			super.setValue(object instanceof Number ? Boolean.valueOf(((Number) object).intValue() == 1) : object);
		}
	}
}
