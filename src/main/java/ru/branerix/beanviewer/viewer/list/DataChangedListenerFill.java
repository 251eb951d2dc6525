/*
 * Callback notified of a data change with one boolean flag.
 */
package ru.branerix.beanviewer.viewer.list;

public interface DataChangedListenerFill {
	public void dataChanged(boolean vstaka);
}
