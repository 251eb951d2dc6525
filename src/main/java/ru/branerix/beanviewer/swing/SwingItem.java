/*
 * Marker interface with no members, so it asks nothing of implementors.
 */
package ru.branerix.beanviewer.swing;

public interface SwingItem {
}
