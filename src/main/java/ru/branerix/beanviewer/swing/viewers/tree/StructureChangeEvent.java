/*
 * Immutable notice of a tree structure change: the affected node path and one of four type codes.
 */
package ru.branerix.beanviewer.swing.viewers.tree;

public class StructureChangeEvent {
	public final static int CHANGE_NODE = 0;
	public final static int INSERT_NODE = 1;
	public final static int REMOVE_NODE = 2;
	public final static int CHANGE_STRUCTURE = 3;
	
	 /**
	  * Root-first chain of nodes, as built by TreeNode.getPath.
	  */
	 private Object[] path;
	 private int type;
	 public StructureChangeEvent(Object[] path, int type){
		 this.path = path;
		 this.type = type;
	 }
	 
	  public Object[] getPath() {
	        return path;
	  }
	  
	  public int getEventType() {
		  return type;
	  }
}
