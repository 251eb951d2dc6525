/*
 * Callback that receives an object after its data has changed.
 */
package ru.branerix.beanviewer.viewer.list;

public interface DataChangedListener{
	void dataChanged(Object ob);
}
