/*
 * Stores a type as an Integer index but shows it as one of two fixed labels in a picker. setValue
 * maps index to label, and getValue maps label back to index.
 */
package ru.raltezo.cartography.exportimport.viewer;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;

public class TypeViewer<T> extends BaseDirectoryViewer<T> {

	/**
	 * A static list shared by every instance and by TableTypeViewer. Index 0 is the first label
	 * and index 1 the second.
	 */
	static List<String> types = new ArrayList<String>();
	
	static {
		types.add("Число");
		types.add("Строка");
	}
	
	public TypeViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setValue(Object object) {
		// The value must be Integer 0 or 1. Another index throws IndexOutOfBoundsException.
		super.setValue(types.get((Integer)object));
	}

	@Override
	public Object getValue() {
		// Returns -1 when the current selection is not one of the two labels.
		return types.indexOf(super.getValue());
	}
	
	protected List<?> getDirectoryItems() {
		return types;
	}
	
	public Class getTableCellViewerClass() {
		return TableTypeViewer.class;
	}
	
	/**
	 * Table-cell form that only converts the index into its label for display.
	 */
	public static class TableTypeViewer<T> extends DefaultTableCellViewer<T>{

		public TableTypeViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			super.setValue(types.get((Integer)object));
		}
	}
}
