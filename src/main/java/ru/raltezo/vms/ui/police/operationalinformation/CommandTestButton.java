/*
 * Action that gathers the navigation devices under the selected tree node and opens a
 * CommandTestForm for all of them. Device ids are collected by the same recursive walk as in the
 * send action, and a warning is shown when none is found. Otherwise every id is queried in one
 * search, and the results become the form's list.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.police.operationalinformation.tree.TransportGroupNode;
import ru.raltezo.vms.ui.police.operationalinformation.tree.TransportTreeNode;
import ru.raltezo.vms.ui.rdsrvoperation.CommandTestForm;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceUIWSProxy;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.NavigationDeviceUISearchCriteria;

public class CommandTestButton extends BeanViewerAction<ViewerContext> {
	
	/**
	 * Depth-first walk: non-Transport nodes recurse into their persisted children, and Transport
	 * nodes add the device id from the group's TransportUI or from the warrant. Null ids are
	 * skipped and duplicates are kept.
	 */
	public void addW(TransportTreeNode node, List<Long> ids){
		
		if (node.getType() != TransportTreeNode.Transport){
			for(TreeNode n: node.getChildrenFromPersistence()){
				addW((TransportTreeNode)n, ids);
			}
		}
		else {
			if (node instanceof TransportGroupNode) {
				Long d = ((TransportGroupNode) node).getTransportUI().getDeviceId();
				if (d != null){
					ids.add(d);
				}
			}
			
			else { 
				Long d = node.getWarrantUI().getObject().getDeviceId();
				if (d != null){
					ids.add(d);
				}
			}
						
		}
	}
	
	
/**
 * Obtained once, when the action is created, through the lookup that takes no key page, unlike the
 * per-call lookup in the send action.
 */
NavigationDeviceUIWSProxy proxy = (NavigationDeviceUIWSProxy) CurrentProxyFactory
			.getProxy(NavigationDeviceUI.class);
	
	//Передача команды
	@Override
	public void actionPerformed(Object message) {
		@SuppressWarnings("unchecked")
		BigContentViewer<Object> bg = (BigContentViewer<Object>)((ViewerContext)getContext()).getPresentator().getViewer(); 
		Object o=null;
		try{
			// A failed selection read leaves o null, so nothing happens.
			o=bg.getEditInstance();
		}catch(Exception e){
			e.printStackTrace();
		}
		if(o != null){
			TransportTreeNode n = (TransportTreeNode) o;			
			List<Long> l = new ArrayList<Long>();
			addW(n, l);
						
			if(l.size()==0 )
				((ViewerContext)this.getContext()).getPresentator().getViewer()
				.getFactory().runMessageEx(new WarningMessage("Нет выбранных нарядов"), 
						new BeanViewerAction<?>[]{new MessageOKButton()});
			else{
				
				NavigationDeviceUISearchCriteria sc = new NavigationDeviceUISearchCriteria();
                // All collected ids go into one query; for example, ids [5, 9] fetch both devices.
                sc.setIdList(l.toArray(new Long[] {}));

                Object[] objs = proxy.getList(
                        InitializedVariable.getContext(((ViewerContext) this.getContext()).getKeyPage()), sc)
                        .getObjList();
                List<NavigationDeviceUI> ll = new ArrayList<NavigationDeviceUI>();
                // A null result array gives an empty list, and the form still opens.
                if (objs != null)
                    for (Object obj : objs)
                        ll.add((NavigationDeviceUI)obj);
                

				CommandTestForm form = new CommandTestForm(ll);
	  			((ViewerContext)this.getContext()).getPresentator().getViewer().getFactory()
					.newPage(CommandTestForm.class, 
							CommandTestForm.class, form, (ViewerContext)this.getContext());

			}
				
		}

		
	}
	@Override
	public String getHint() {
		return "Передача команды";
	}
	@Override
	public String getIcon() {
		return ResourceStrings.btCalculation;
	}
}
