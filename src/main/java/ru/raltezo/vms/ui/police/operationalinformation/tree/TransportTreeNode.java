/*
 * Base node of the operational-information trees, marked by an int type of AllGroup, Group or
 * Transport. Children live only in the in-memory listChild list, which getChildrenFromPersistence
 * returns as is. refresh sets the needRefresh flag and clears the inherited children field.
 * Selection is a plain flag: setSelect spreads it down the whole subtree, while
 * setSelectWithoutChildren sets only this node.
 */
package ru.raltezo.vms.ui.police.operationalinformation.tree;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.vms.ui.police.operationalinformation.WarrantToView;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;

public class TransportTreeNode extends TreeNode {
	/**
	 * Type codes compared with getType in toString and in the viewers.
	 */
	public static int AllGroup = 0;
	public static int Group = 1;
	public static int Transport = 2;

	public TransportTreeNode(int type) {
		setType(type);
		// Each node starts with an empty child list.
		this.listChild=new ArrayList<TreeNode>();
	}

	public void refresh() {
		setNeedRefresh(true);
		this.children=null;
	}

	private int type = 0;
	private PoliceSubdivision subdivision;
	private WarrantToView warrantUI;
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}


	public PoliceSubdivision getSubdivision() {
		return subdivision;
	}

	public void setSubdivision(PoliceSubdivision subdivision) {
		this.subdivision = subdivision;
	}
	
	
	public WarrantToView getWarrantUI() {
		return warrantUI;
	}

	public void setWarrantUI(WarrantToView warrantUI) {
		this.warrantUI = warrantUI;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
		if(this.listChild!=null){
			// Recursive: every child must be a TransportTreeNode, since each is cast before its
			// own children are visited.
			for (TreeNode n : listChild) {
				((TransportTreeNode)n).setSelect(select);
			}
		}

	}
	public void setSelectWithoutChildren(boolean select) {
		this.select = select;
	}

	private boolean select=false;

	@Override
	public String toString() {
		if (this.getType() == AllGroup) {
			return "Все подразделения";
		} else if (this.getType() == Group) {
			// Group nodes show the subdivision's description, read through its Directories type.
			return ((Directories) this.getSubdivision()).getDescription();
		} else if (this.getType() == Transport) {
			// Transport nodes show warrant number and registration; number 15 with no registration
			// gives "15/---".
			String rn = this.getWarrantUI().getObject().getTransportRegnum();
			if (rn == null) {
				rn = "---";
			}
			return this.getWarrantUI().getObject().getNum() + "/" + rn;
		}
		return "";
	}

	private boolean needRefresh;

	public TreeNode addChildToPersistence(TreeNode child) {
		// Returns the child unchanged and stores nothing.
		return child;
	}

	public boolean isNeedRefresh() {
		return needRefresh;
	}

	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}
	public List<TreeNode> listChild=null;
	@Override
	public synchronized List<TreeNode> getChildrenFromPersistence() {
		return listChild;
	}
	public void removeFromPersistence() {
		
	}
	public void setParent(TreeNode treeNode) {
		super.setParent(treeNode);
		
	}


	public void removeAll() {
		this.children = null;
		
	}
	public void updateAdds(){
		
	}

}
