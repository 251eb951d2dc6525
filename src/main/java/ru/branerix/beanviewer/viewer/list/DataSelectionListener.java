/*
 * Callback without arguments for reacting to a selection change.
 */
package ru.branerix.beanviewer.viewer.list;

public interface DataSelectionListener {
	public void changeSelection();
}
