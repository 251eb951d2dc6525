/*
 * Drag-and-drop adaptor for TreeViewer: the dragged item is the first selected node, and a drop
 * moves that node under the node at the drop location.
 */
package ru.branerix.beanviewer.swing.viewers.tree;

import java.awt.datatransfer.DataFlavor;

import javax.swing.JTree;
import javax.swing.TransferHandler;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.swing.dnd.DNDAdaptor;

public class SwingTreeDNDAdaptor implements DNDAdaptor{
	private TreeViewer viewer;
	public SwingTreeDNDAdaptor(FieldViewer<?> fw) {
		viewer = (TreeViewer)fw;
	}

	@Override
	public boolean importData(DataFlavor df, TransferHandler.TransferSupport transferData) {
		JTree.DropLocation dl = (JTree.DropLocation) transferData.getDropLocation();
		try{
			// Refuses drops outside any node, and drops onto the dragged node itself or one of its
			// descendants, which would reattach a subtree inside itself; any exception is printed
			// and the drop is refused.
			if(dl.getPath()==null)
				return false;
			Object dragged = transferData.getTransferable().getTransferData(df);
			for(Object o : dl.getPath().getPath())
				if(o==dragged)
					return false;
			((TreeNode)dragged).getParent().remove((TreeNode)dragged);
			((TreeNode)dl.getPath().getLastPathComponent()).addChild((TreeNode)dragged);
			return true;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public Class<?> getContentClass() {
		return viewer.getContentClass();
	}

	@Override
	public Object getData() {
		return viewer.getSelectedItems().get(0);
	}

}
