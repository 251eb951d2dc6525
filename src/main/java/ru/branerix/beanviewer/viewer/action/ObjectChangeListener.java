/*
 * Callback that AbstractContext invokes with the current object after each setObject.
 */
package ru.branerix.beanviewer.viewer.action;

public interface ObjectChangeListener {

	public void objectChanged(Object newObject); 
}
