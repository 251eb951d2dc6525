/*
 * Tree adapter over a JTree whose model holds BaseNode objects as Swing TreeNodes. Replacing the
 * root installs a new DefaultTreeModel. Adding or removing children changes the nodes themselves,
 * and then nodeStructureChanged tells the current model to redraw that subtree. Selection is read
 * and set as paths built by walking up from a node to the root.
 */
package ru.branerix.beanviewer.swing.viewers;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import ru.branerix.beanviewer.core.BaseNode;
import ru.branerix.beanviewer.core.tree.Tree;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.AbstractContext;

/**
 * Default tree of the Swing factory: a JTree over BaseNode objects (Swing tree nodes).
 */
public class SwingTree implements Tree<JComponent> {
	/**
	 * Starts with a null root, which makes the tree empty.
	 */
	private JTree tree = new JTree(new DefaultTreeModel(null));

	private DefaultTreeModel getModel() {
		return (DefaultTreeModel) tree.getModel();
	}

	/**
	 * Each parent is prepended, so the list runs from the root down to the node, the order
	 * TreePath expects.
	 */
	private static TreePath getPath(TreeNode node) {
		List<TreeNode> path = new ArrayList<TreeNode>();
		for (TreeNode n = node; n != null; n = n.getParent()) {
			path.add(0, n);
		}
		return new TreePath(path.toArray());
	}

	@Override
	public void setChangeValueAction(final BeanViewerAction changeAction) {
		// The action receives the selection event itself; addActionOnSelectionListener passes null
		// instead.
		tree.addTreeSelectionListener(e -> changeAction.actionPerformed(e));
	}

	@Override
	public List<Object> getSelection() {
		// Returns null, not an empty list, when nothing is selected.
		if (tree.getSelectionPaths() == null) {
			return null;
		}
		List<Object> ret = new ArrayList<Object>();
		for (TreePath tp : tree.getSelectionPaths()) {
			ret.add(tp.getLastPathComponent());
		}
		return ret;
	}

	/**
	 * The objects become children of the selected node, or of the root when nothing is selected;
	 * an empty tree takes the first object as its root.
	 */
	@Override
	public void addToSelection(List<?> selected) {
		// The selected node is preferred. Failing that, the root is used, and on an empty tree
		// both are null.
		BaseNode parent = (BaseNode) (getSelected() != null ? getSelected() : getRootValue());
		if (parent == null) {
			updateRoot(selected.get(0));
		} else {
			for (Object o : selected) {
				parent.addChild((BaseNode) o);
			}
			// The nodes were changed directly, so the model must be told to refresh this subtree.
			getModel().nodeStructureChanged(parent);
		}
	}

	@Override
	public void setSelection(Object selected) {
		if (selected == null) {
			tree.clearSelection();
		} else {
			// The node must already be linked to its parents, since the path is built from
			// getParent.
			TreePath path = getPath((TreeNode) selected);
			tree.setSelectionPath(path);
			tree.scrollPathToVisible(path);
		}
	}

	@Override
	public JComponent getTreeComponent() {
		return tree;
	}

	@Override
	public void setValueAndSelect(Object value) {
		// Installs the topmost ancestor of the value as the root before selecting the value, so
		// the path exists in the new model.
		updateRoot(getPath((TreeNode) value).getPathComponent(0));
		setSelection(value);
	}

	@Override
	public Object getSelected() {
		return tree.getSelectionPath() == null ? null : tree.getSelectionPath().getLastPathComponent();
	}

	@Override
	public List<Object> removeSelected() {
		List<Object> removed = getSelection();
		if (removed != null) {
			for (Object o : removed) {
				BaseNode node = (BaseNode) o;
				// A node without a parent is the root, so removing it empties the whole tree.
				if (node.getParent() == null) {
					updateRoot(null);
				} else {
					BaseNode parent = node.getParent();
					parent.removeChild(node);
					// The structure change is reported on the parent, which refreshes the siblings
					// that remain.
					getModel().nodeStructureChanged(parent);
				}
			}
		}
		return removed;
	}

	@Override
	public void updateRoot(Object root) {
		// Creates a new model rather than changing the old one; a null root empties the tree.
		tree.setModel(new DefaultTreeModel((TreeNode) root));
	}

	@Override
	public void updateUIForSelectedObject() {
		if (getSelected() != null) {
			// Redraws only the selected node, for example after its text has changed.
			getModel().nodeChanged((TreeNode) getSelected());
		}
	}

	@Override
	public Object getRootValue() {
		return getModel().getRoot();
	}

	@Override
	public void addActionOnSelectionListener(final BeanViewerAction<AbstractContext<?>> action) {
		tree.getSelectionModel().addTreeSelectionListener(e -> action.actionPerformed(null));
	}
}
