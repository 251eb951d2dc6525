/*
 * Handles OK in the transport group editor. It saves the group, rebuilds the group tree held by
 * the enclosing OperationalInformation, refreshes the node2 presenter, then restores a selection
 * in the tree viewer. The saved group's node is looked up in subdGroup by id and selected if
 * present; otherwise the node selected before saving is reselected.
 */
package ru.raltezo.vms.ui.police.operationalinformation.tree;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.ui.police.operationalinformation.OperationalInformation;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.police.entities.PoliceTransportGroup;
import ru.branerix.ws.proxy.UniversalProxy;

public class OkSaveGroup extends OkWithSave {

	@Override
	@SuppressWarnings("unchecked")
	public void update(Object object) {
		UniversalProxy proxy = (UniversalProxy)CurrentProxyFactory.getProxy(PoliceTransportGroup.class);
		PoliceTransportGroup da = (PoliceTransportGroup) ManagerBD.universalSave(proxy, object);
		// The OperationalInformation is the object of the panel two context levels up, while the
		// tree viewer belongs to the direct parent context's presenter.
		OperationalInformation oi = (OperationalInformation) getContext().getParentContext().getParentContext().getPanel().getObject();
		TreeNodeViewer2 v = (TreeNodeViewer2) getContext().getParentContext().getPresentator().getViewer();
		// Captured before initGroups, so the previous choice is still known if the saved group has
		// no node afterwards.
		List<Object> l = v.getSelectedItems();
		TreeNode from= null;
		if(l!=null&&l.size()>0){
			from=(TreeNode)l.get(0);
		}
		oi.initGroups();
		getContext().getParentContext().getParentContext().getPanel().updateUIForPresentatorName("node2");
		TransportGroupNode n=oi.subdGroup.get(da.getId());
		if(n!=null){
			v.setSelection(n);
		}else if(from!=null){
			v.setSelection(from);
		}
		
		
	}

}
