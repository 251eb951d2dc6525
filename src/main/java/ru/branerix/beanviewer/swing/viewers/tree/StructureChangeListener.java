/*
 * Callback that TreeNode calls after adding or removing a child.
 */
package ru.branerix.beanviewer.swing.viewers.tree;

public interface StructureChangeListener {
	void structureChange(StructureChangeEvent e);
}
