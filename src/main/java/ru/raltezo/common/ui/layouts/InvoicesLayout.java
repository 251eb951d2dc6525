/*
 * Large simple-fields layout variant that lays out its fields in three columns.
 */
package ru.raltezo.common.ui.layouts;

import ru.branerix.beanviewer.swing.layout.LargeSimpleFieldsLayout;

public class InvoicesLayout extends LargeSimpleFieldsLayout {

    public int getColumns() {
        return 3;
    }
}
