/*
 * Abstract node whose children are loaded lazily from subclass-supplied persistence and cached in
 * children on first use by getChild, getChildCount, isLeaf or addChild. Every loaded or added
 * child gets this node as parent and shares its StructureChangeListener, so a listener set on the
 * root reaches the whole tree. Adding or removing a child updates persistence first, then the
 * cache, then fires a CHANGE_STRUCTURE event carrying this node's root-first path. The listener
 * must be set before either call.
 */
package ru.branerix.beanviewer.swing.viewers.tree;

import java.util.Arrays;
import java.util.List;

public abstract class TreeNode implements Comparable<TreeNode> {
	protected List<TreeNode> children;	
	private StructureChangeListener listener;
	protected TreeNode parent;
	public TreeNode getParent() {
		return parent;
	}
	
	public TreeNode addChild(TreeNode child) {
		initNewItem(child);
		// The persistence layer may return a different object; that returned object is the one
		// cached and returned.
		child = addChildToPersistence(child);
		if(children==null) children = getChildren();
		children.add(child);
		StructureChangeEvent e = new StructureChangeEvent(getPath(), StructureChangeEvent.CHANGE_STRUCTURE);
		listener.structureChange(e);
		return child;
	}
	
	
	public abstract TreeNode addChildToPersistence(TreeNode child);
	
	public Object getChild(int index) {
		if(children==null) children = getChildren();
		return children.get(index);
	}
	
	public int getChildCount() {
		if(children==null) children = getChildren();
		return children.size();
	}
	
	private List<TreeNode> getChildren(){
		List<TreeNode> ret = getChildrenFromPersistence(); 
		for(TreeNode node : ret) {
			initNewItem(node);
		}
		return ret; 
	}

	public abstract List<TreeNode> getChildrenFromPersistence();
	
	protected Object[] getPath() {
		Object[] parentPath;
		if(parent!=null) {
			parentPath = parent.getPath();
		} else {
			parentPath = new Object[0];
		}
	    // Copies the parent's path one slot longer and appends this node: root A, child B,
	    // grandchild C gives [A, B, C].
	    Object[] ret = Arrays.copyOf(parentPath, parentPath.length+1);
	    ret[ret.length-1]=this;
	    return ret;
	}
	
	private void initNewItem(TreeNode node) {
		node.setParent(this);
		node.setStructureChangeListener(listener);
	}

	public  boolean isLeaf() {
		if(children==null) children = getChildren();
		return children == null || children.size()==0;
	}

	/**
	 * Persistence is updated first; then the parent drops this node from its cache and fires the
	 * event on the parent's path.
	 */
	public void remove() {
		removeFromPersistence();
		parent.remove(this);		
	}
	
	public void remove(TreeNode item) {
		if(children!=null)children.remove(item);
		StructureChangeEvent e = new StructureChangeEvent(getPath(), StructureChangeEvent.CHANGE_STRUCTURE);
		listener.structureChange(e);
	}

	public abstract void removeFromPersistence();


	protected void setParent(TreeNode treeNode) {
		this.parent = treeNode;
	}

	public StructureChangeListener getStructureChangeListener() {
		return listener;
	}

	public void setStructureChangeListener(StructureChangeListener l) {
		this.listener = l;
		// Only already loaded children are updated here; children loaded later get the listener
		// through initNewItem.
		if(children!=null) {
			for(TreeNode node : children) {
				node.setStructureChangeListener(listener);				
			}
		}
	}
	
	@Override
	public int compareTo(TreeNode o) {
		// Orders nodes by their toString text, and any node sorts after null.
		if (o == null)
			return 1;
		return toString().compareTo(o.toString());
	}
}
