/*
 * Declares three callbacks: remove, which returns a list; add, which takes a list; and getCurrent.
 */
package ru.branerix.beanviewer.viewer;

import java.util.List;

public interface ManagerListener {

	List<Object> remove();

	void add(List<?> l);

	Object getCurrent();
}
