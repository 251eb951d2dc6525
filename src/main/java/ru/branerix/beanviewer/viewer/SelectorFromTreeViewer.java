/*
 * Turns the tree viewer into a single-item picker: setting a value selects it in the tree, and
 * reading gives the first selected item or null.
 */
package ru.branerix.beanviewer.viewer;

import ru.branerix.beanviewer.core.UIFactory;

/**
 * Выбор элемента из дерева.
 */
public class SelectorFromTreeViewer<T> extends TreeViewer<T> {

	public SelectorFromTreeViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setValue(Object value) {
		tree.setValueAndSelect(value);
	}

	@Override
	public Object getValue() {
		return getSelectedItems() == null || getSelectedItems().isEmpty() ? null : getSelectedItems().get(0);
	}
}
