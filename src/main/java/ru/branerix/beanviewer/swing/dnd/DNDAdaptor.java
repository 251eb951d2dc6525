/*
 * Supplies the drag data and its class, and performs the import when a drop is accepted.
 */
package ru.branerix.beanviewer.swing.dnd;

import java.awt.datatransfer.DataFlavor;

import javax.swing.TransferHandler;

public interface DNDAdaptor {
    public boolean importData(DataFlavor flavor, TransferHandler.TransferSupport support);

    public Class<?> getContentClass();

    public Object getData();
}
