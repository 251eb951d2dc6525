/*
 * Adapts a TreeNode hierarchy to Swing's TreeModel, answering child, count and leaf queries by
 * casting the objects the JTree passes back to TreeNode. The model registers itself with the root
 * as its structure change listener and turns each StructureChangeEvent into a treeStructureChanged
 * event at the event's path, sent to every TreeModelListener added by the view. Edits coming from
 * the view through valueForPathChanged are ignored.
 */
package ru.branerix.beanviewer.swing.viewers.tree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * JTree model over TreeNode; it listens to the nodes, so a child added or removed below the root
 * redraws that part of the tree.
 */
public class SwingModel implements javax.swing.tree.TreeModel, StructureChangeListener {
	private TreeNode root;
	private List<TreeModelListener> listeners = new ArrayList<TreeModelListener>();

	public SwingModel(TreeNode root) {
		this.root = root;
		if (root != null) {
			// A null root gives an empty tree and no listener is set.
			root.setStructureChangeListener(this);
		}
	}

	@Override
	public Object getRoot() {
		return root;
	}

	@Override
	public Object getChild(Object parent, int index) {
		return ((TreeNode) parent).getChild(index);
	}

	@Override
	public int getChildCount(Object parent) {
		return ((TreeNode) parent).getChildCount();
	}

	@Override
	public boolean isLeaf(Object node) {
		return ((TreeNode) node).isLeaf();
	}

	@Override
	public void valueForPathChanged(TreePath path, Object newValue) {
	}

	@Override
	public int getIndexOfChild(Object parent, Object child) {
		// Children are compared by identity, not equals; a child that is not found gives -1, as
		// TreeModel expects.
		for (int i = 0; i < getChildCount(parent); i++) {
			if (getChild(parent, i) == child) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void addTreeModelListener(TreeModelListener l) {
		listeners.add(l);
	}

	@Override
	public void removeTreeModelListener(TreeModelListener l) {
		listeners.remove(l);
	}

	@Override
	public void structureChange(StructureChangeEvent e) {
		TreeModelEvent event = new TreeModelEvent(this, e.getPath());
		// Listeners are called over a copy, so a listener that adds or removes listeners during
		// the event does not break the loop.
		for (TreeModelListener l : new ArrayList<TreeModelListener>(listeners)) {
			l.treeStructureChanged(event);
		}
	}
}
