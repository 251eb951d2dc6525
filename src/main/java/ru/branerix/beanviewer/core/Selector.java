/*
 * Reports the current selection as row indices and items, and whether selection is allowed.
 */
package ru.branerix.beanviewer.core;

import java.util.List;

public interface Selector {

	public int[] getSelectedRows();

	public List<Object> getSelectedItems();

	public boolean isCanSelect();
}
