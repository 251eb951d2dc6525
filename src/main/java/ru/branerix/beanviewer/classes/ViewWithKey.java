/*
 * Two accessors that read and replace an object's view key.
 */
package ru.branerix.beanviewer.classes;

/**
 * An object shown with a view key; a page opened from another such object takes over its key.
 */
public interface ViewWithKey {

	String getKey();

	void setKey(String key);
}
