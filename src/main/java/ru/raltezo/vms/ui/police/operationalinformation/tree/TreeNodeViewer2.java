/*
 * Tree viewer for the transport-group tree that links node selection to the enclosing
 * OperationalInformation. The toggle action passes the first selected node to onOff and repaints
 * the tree. On selection it enables each action according to the selected node's type and the
 * action's own rights. It then moves the OperationalInformation position to the chosen vehicle,
 * the full list or the group.
 */
package ru.raltezo.vms.ui.police.operationalinformation.tree;

import java.util.List;

import javax.swing.JComponent;

import ru.raltezo.vms.ui.police.operationalinformation.AdderTransport;
import ru.raltezo.vms.ui.police.operationalinformation.OperationalInformation;
import ru.raltezo.vms.ui.police.operationalinformation.RemoverTransport;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class TreeNodeViewer2 extends TreeNodeViewer {

	public TreeNodeViewer2(UIFactory<JComponent> factory) {
		super(factory);
	}
	@Override
	public void actionOnOff() {
		List<Object> l = getSelectedItems();
		if(l!=null&&l.size()>0){
			TransportTreeNode n=(TransportTreeNode) l.get(0);
			OperationalInformation t = (OperationalInformation) getViewerContext().getParentContext().getObject();
			t.onOff(n);
			tree.getTreeComponent().repaint();
		}
	}
	@Override
	protected void actionOnSelect2() {
		List<Object> l = getSelectedItems();
		TransportGroupNode n=null;
		if(l!=null&&l.size()>0){
			// Only the first selected item counts, and it is cast to TransportGroupNode.
			n=(TransportGroupNode) l.get(0);
		}
		
		// Actions not named below stay enabled whenever their rights allow. The rest need a node:
		// the group editor and transport adder need a Group, the transport remover anything but
		// AllGroup, and the call button a Transport.
		for (BeanViewerAction<ViewerContext> bva : this.getActions()) {
			boolean v=true;
			
			if(bva instanceof OperationalInformation.EditorGroup || bva instanceof AdderTransport){
				if(n==null||n.getType()!=TransportGroupNode.Group){
					v=false;
				}
			}else if ((Object) bva instanceof RemoverTransport){
				if(n==null||n.getType()==TransportGroupNode.AllGroup){
					v=false;
				}
			}else if(bva instanceof OperationalInformation.CallButtonNode){
				if(n==null||n.getType()!=TransportGroupNode.Transport){
					v=false;
				}
			}
			// Both the component and the action object are updated, so widget state and action
			// state agree.
			this.getFactory().setComponentEditable(this.getActionsMap().get(bva), v&&bva.isRightForEnable());
			bva.setEnable(v&&bva.isRightForEnable());
		}
		OperationalInformation t = (OperationalInformation) getViewerContext().getParentContext().getObject();
		// select works as a re-entry flag: while it is true, a nested call of this method skips
		// this block, and it is reset after positioning.
		if(n!=null&&!t.select){
			t.select=true;
			if(l!=null&&l.size()>0){
				// Only a Transport node whose isSelect is true selects its warrant. A Transport
				// node with isSelect false falls through to positionOnselectGroup, like a Group
				// node.
				if(n.getType()==TransportTreeNode.Transport&&n.isSelect()){
					t.setSelected(n.getWarrantUI().getObject().getId(),n);
					t.positionOnselect();
				}else{
					if(n.getType()==TransportTreeNode.AllGroup){
						t.positionOnFullList();
					}else{
						t.positionOnselectGroup(n);
					}
				}
			} 
			t.select=false;
		}
	}

}
