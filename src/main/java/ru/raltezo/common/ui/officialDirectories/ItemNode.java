/*
 * Tree node that wraps a separate object, which subclasses store and replace.
 */
package ru.raltezo.common.ui.officialDirectories;

import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;

public abstract class ItemNode extends TreeNode{

	private static final long serialVersionUID = 3970573252997294510L;
	
	public abstract Object getRealObject();
	public abstract void setRealObject(Object object);
	public String toString(){
		// Throws NullPointerException if no object is set.
		return getRealObject().toString();
	}
	
}
