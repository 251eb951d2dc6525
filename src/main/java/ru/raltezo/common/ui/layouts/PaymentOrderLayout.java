/*
 * Large simple-fields layout variant that lays out its fields in two columns.
 */
package ru.raltezo.common.ui.layouts;

import ru.branerix.beanviewer.swing.layout.LargeSimpleFieldsLayout;

public class PaymentOrderLayout extends LargeSimpleFieldsLayout {

    public int getColumns() {
        return 2;
    }
}
