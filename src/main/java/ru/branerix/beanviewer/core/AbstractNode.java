/*
 * Keeps a tree of nodes usable as Swing tree nodes, where each node holds a parent link, a child
 * list and an optional order number. Adding or moving a child sets its parent and re-sorts the
 * list, so the children stay in the order given by the BaseNode Comparable contract.
 */
package ru.branerix.beanviewer.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.TreeNode;

public abstract class AbstractNode implements BaseNode {

	private static final long serialVersionUID = 624832721702188389L;

	transient private BaseNode parent;

	/**
	 * Transient, so after deserialization it is null until setChildren supplies a list; isLeaf
	 * treats null as a leaf, but the other child accessors need a list.
	 */
	private transient List<BaseNode> children = new ArrayList<BaseNode>();

	private Integer orderNode;

	@Override
	public BaseNode addChild(BaseNode child) {
		((AbstractNode) child).setParent(this);
		children.add(child);
		Collections.sort(children);
		return child;
	}

	private void removeFromParent() {
		((AbstractNode) getParent()).removeChild(this);
	}

	/**
	 * Detaches the child from its current parent before attaching it here, so the child must
	 * already have a parent; a parentless child fails in removeFromParent.
	 */
	@Override
	public void moveChild(BaseNode child) {
		((AbstractNode) child).removeFromParent();
		((AbstractNode) child).setParent(this);
		children.add(child);
		Collections.sort(children);
	}

	@Override
	public void removeChild(BaseNode child) {
		children.remove(child);

	}

	@Override
	public List<BaseNode> getChildren() {
		return children;
	}

	public void setChildren(List<BaseNode> children) {
		this.children = children;
	}

	@Override
	public Enumeration<BaseNode> children() {
		return new Enumeration<BaseNode>() {

			Iterator<BaseNode> iterator = children.iterator();

			@Override
			public boolean hasMoreElements() {
				return iterator.hasNext();
			}

			@Override
			public BaseNode nextElement() {
				return iterator.next();
			}
		};
	}

	@Override
	public boolean getAllowsChildren() {
		return true;
	}

	@Override
	public BaseNode getChildAt(int childIndex) {
		return children.get(childIndex);
	}

	@Override
	public int getChildCount() {
		return children.size();
	}

	@Override
	public int getIndex(TreeNode node) {
		return children.indexOf(node);
	}

	@Override
	public BaseNode getParent() {
		return parent;
	}

	public void setParent(BaseNode parent) {
		this.parent = parent;
	}

	@Override
	public boolean isLeaf() {
		return children == null || children.size() == 0;
	}

	@Override
	public void removeAllChildren() {
		children.clear();
	}

	@Override
	public Integer getOrderNode() {
		return orderNode;
	}

	@Override
	public void setOrderNode(Integer order) {
		this.orderNode = order;
	}

	/**
	 * Orders by orderNode when both nodes have one and breaks ties by name; if either order is
	 * null, only the names decide. Orders 1 and 2 sort in that sequence, while null against 5
	 * falls back to comparing names.
	 */
	public int compareTo(AbstractNode o) {
		int ret = 0;
		if (null != getOrderNode() && null != o.getOrderNode()) {
			ret = getOrderNode().compareTo(o.getOrderNode());
			if (ret == 0)
				ret = getName().compareTo(o.getName());
		} else
			ret = getName().compareTo(o.getName());

		return ret;
	}

	public void sortChildren() {
		Collections.sort(children);
	}
}
