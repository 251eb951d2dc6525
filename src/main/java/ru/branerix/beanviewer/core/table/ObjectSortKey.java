/*
 * Value object for the sort order of a list kept outside the table.
 */
package ru.branerix.beanviewer.core.table;

import java.util.Objects;

import javax.swing.SortOrder;

/**
 * Sort key of a list kept outside the table (AsyncList): the property name of the sorted column
 * and its order. Keys with the same name and order are equal, so a provider can tell whether the
 * sort changed.
 */
public class ObjectSortKey {
    private final String name;
    private final SortOrder sortOrder;

    public ObjectSortKey(String name, SortOrder sortOrder) {
        this.name = name;
        this.sortOrder = sortOrder;
    }

    public String getName() {
        return name;
    }

    public SortOrder getSortOrder() {
        return sortOrder;
    }

    @Override
    public boolean equals(Object obj) {
        // Two keys are equal when their names match, with null equal to null, and their sort
        // orders are the same constant.
        return obj instanceof ObjectSortKey && Objects.equals(name, ((ObjectSortKey) obj).name)
                && sortOrder == ((ObjectSortKey) obj).sortOrder;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys give equal hash codes and
        // can serve as map keys.
        return Objects.hash(name, sortOrder);
    }
}
