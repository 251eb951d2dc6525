/*
 * Defines the tree-node contract that AbstractNode implements: Swing TreeNode navigation plus
 * child editing, an optional order number and a name, with the parent and child lookups narrowed
 * to BaseNode.
 */
package ru.branerix.beanviewer.core;

import java.io.Serializable;
import java.util.List;

import javax.swing.tree.TreeNode;

public interface BaseNode extends Serializable, TreeNode, Comparable<BaseNode> {
	
	BaseNode addChild(BaseNode child);

	void moveChild(BaseNode child);
	
	void removeChild(BaseNode child);

	List<? extends BaseNode> getChildren();

	void removeAllChildren();

	Integer getOrderNode();

	void setOrderNode(Integer order);

	String getName();
	
	@Override
	boolean equals(Object o);

	@Override
	BaseNode getParent();

	@Override
	BaseNode getChildAt(int childIndex);

}
