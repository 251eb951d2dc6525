/*
 * Declares a reader that returns a typed list of BaseDirectory items for a given class.
 */
package ru.branerix.beanviewer.core;

import java.util.List;

public interface DirectoryItemsReader {
    <E extends BaseDirectory> List<E> read(Class<E> item);
}
