/*
 * Lets a master view register field presentations as its details.
 */
package ru.branerix.beanviewer.core;

public interface Master<T> {

	public void addDetail(FieldPresentation<T> detail);
}
