/*
 * Swing tree viewer that installs a SwingTreeForModel and lets each row size itself, since a JTree
 * row height of 0 defers to the renderer. It enables drag and drop at construction, and handles
 * the case-insensitive rootvisible UI property before passing every property on to the superclass.
 */
package ru.branerix.beanviewer.swing.viewers.tree;

import javax.swing.JComponent;
import javax.swing.JTree;

import ru.branerix.beanviewer.core.UIFactory;

public class TreeViewer extends ru.branerix.beanviewer.viewer.TreeViewer<JComponent>{

	public TreeViewer(UIFactory<JComponent> factory) {
		super(factory);
		tree = new SwingTreeForModel(this);
		((JTree)tree.getTreeComponent()).setRowHeight(0);
		dndEnable(true);
	}

	@Override
	public void dndEnable(boolean enabled) {
		((SwingTreeForModel)tree).dndEnable(enabled);		
	}

	private boolean rootVisible =true;
	@Override
	public void setPropertyUI(String key, String value) {
		if("rootvisible".equals(key.toLowerCase())) {
			rootVisible = Boolean.parseBoolean(value);
			((SwingTreeForModel)tree).setRootVisible(rootVisible);
		}
		super.setPropertyUI(key, value);
	}

}
