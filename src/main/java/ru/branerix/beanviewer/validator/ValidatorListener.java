/*
 * Callback that runs validation on a component stored through setComponent.
 */
package ru.branerix.beanviewer.validator;

public interface ValidatorListener<T> {
	void validate(T component);
	void setComponent(T component);
	T getComponent();
}
