/*
 * Lets a list's automatic refresh be checked, switched or stopped.
 */
package ru.branerix.beanviewer.viewer.list;

public interface ListWithAutoRefresh {
	void stopAutoRefresh();

	boolean isAutoRefresh();

	void setAutoRefresh(boolean value);
}
