/*
 * Lets the caller tell an implementor which concrete Collection class a list value should use.
 */
package ru.branerix.beanviewer.core;

import java.util.Collection;

public interface CollectionTypeTouched {
    void setListClass(Class<? extends Collection<?>> cls);
}
