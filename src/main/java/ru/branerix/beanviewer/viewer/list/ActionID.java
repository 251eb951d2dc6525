/*
 * Names the three list operations: add, edit and remove.
 */
package ru.branerix.beanviewer.viewer.list;

public enum ActionID {
    ADD, EDIT, REMOVE;
}
