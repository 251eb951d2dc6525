package ru.branerix.beanviewer.core;

/**
 * Interface created just to get rid of generic.
 */
public interface BaseDirectoryPresentator {

	/**
	 * Lets a caller set the empty item without knowing the generic type.
	 */
	void setEmptyItemPresent(boolean emptyItemPresent);
}
