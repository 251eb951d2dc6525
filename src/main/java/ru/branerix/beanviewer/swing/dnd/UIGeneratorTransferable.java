/*
 * Transferable that offers the dragged object under a flavor built from the adaptor's content
 * class. It also offers StringSelection's string flavors, which carry the object's toString text.
 * Both the object and its text are taken from the adaptor once, at construction.
 */
package ru.branerix.beanviewer.swing.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Arrays;

public class UIGeneratorTransferable extends StringSelection {
    public DataFlavor flavor;
    private Object o;

    public UIGeneratorTransferable(DNDAdaptor adaptor) {
        super(adaptor.getData().toString());
        flavor = new DataFlavor(adaptor.getContentClass(), adaptor
                .getContentClass().getName());
        o = adaptor.getData();
    }

    /**
     * A request for the custom flavor returns the object itself. Other flavors go to
     * StringSelection, which throws for flavors it does not support.
     */
    @Override
    public Object getTransferData(DataFlavor flavor)
            throws UnsupportedFlavorException, IOException {
        if (!flavor.equals(this.flavor)) {
            return super.getTransferData(flavor);
        } else {
            return o;
        }
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        // The custom flavor is appended last, after the string flavors.
        DataFlavor[] s = super.getTransferDataFlavors();
        DataFlavor[] ret = Arrays.copyOf(s, s.length + 1);
        ret[s.length] = flavor;
        return ret;
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        if (super.isDataFlavorSupported(flavor)) {
            return true;
        }
        return flavor.equals(this.flavor);
    }
}
