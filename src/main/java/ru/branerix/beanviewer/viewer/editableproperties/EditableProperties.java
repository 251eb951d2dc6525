/*
 * Marker interface; it declares no methods.
 */
package ru.branerix.beanviewer.viewer.editableproperties;

public interface EditableProperties {

}
