/*
 * Pairs a chosen class name with a base class; selectors use that base to limit which classes they
 * offer.
 */
package ru.branerix.beanviewer.core.definitionui;

public abstract class ClassWrapper {
	String className;

	private Class<?> wrapped;

	public ClassWrapper(Class<?> wrapped) {
		this.wrapped = wrapped;
	}

	public abstract String getClassName();

	public void setClassName(String className) {
		this.className = className;
	}

	public Class<?> getBase() {
		return wrapped;
	}

	@Override
	public String toString() {
		return className;
	}
}
