/*
 * Transfer handler for move-only drag and drop in a tree, which hands data and import work to a
 * DNDAdaptor. The flavor is built lazily from the adaptor's content class, so the adaptor must
 * report that class by the first canImport or importData call. A drag exports the adaptor's
 * current data as a UIGeneratorTransferable.
 */
package ru.branerix.beanviewer.swing.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;

import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;

public class UIGeneratorTransferHandler extends TransferHandler {
    private static final long serialVersionUID = -6758790874875076268L;
    private DataFlavor flavor;

    private DNDAdaptor adaptor;

    @Override
    public int getSourceActions(JComponent c) {
        return MOVE;
    }

    public UIGeneratorTransferHandler(DNDAdaptor adaptor) {
        super();
        this.adaptor = adaptor;
    }

    @Override
    public boolean canImport(TransferSupport support) {
        if (flavor == null) {
            flavor = new DataFlavor(adaptor.getContentClass(), adaptor.getContentClass().getName());
        }
        // A drop is accepted only for the adaptor's flavor, only onto a tree path, and not onto
        // the node being dragged. The drop location must come from a JTree, and any exception,
        // including a failed cast, rejects the drop.
        for (DataFlavor df : support.getDataFlavors()) {
            if (df.equals(flavor)) {
                JTree.DropLocation dl = (JTree.DropLocation) support.getDropLocation();
                try {
                    return (dl.getPath() != null)
                            && !((TreeNode) dl.getPath().getLastPathComponent())
                                    .equals((TreeNode) support
                                            .getTransferable()
                                            .getTransferData(
                                                    df));
                } catch (Exception e) {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        return new UIGeneratorTransferable(adaptor);
    }

    @Override
    protected void exportDone(JComponent source, Transferable data, int action) {
        super.exportDone(source, data, action);
    }

    @Override
    public boolean importData(TransferSupport support) {
        try {
            if (flavor == null) {
                flavor = new DataFlavor(adaptor.getContentClass(), adaptor.getContentClass().getName());
            }
            // Any exception thrown by the adaptor becomes a false result.
            return adaptor.importData(flavor, support);
        } catch (Exception e) {
            return false;
        }
    }

}
