/*
 * Receives a flat list of menu items to show, with the item type left to the implementation.
 */
package ru.branerix.beanviewer.viewer.menu;

import java.util.List;

public interface MenuAcceptor<T> {
    public void setMenu(List<T> items);
}
