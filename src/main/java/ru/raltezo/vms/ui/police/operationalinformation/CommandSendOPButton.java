/*
 * Action that sends a command to the navigation device of the selected tree node. It collects
 * device ids from the node and, recursively, from its descendants, and warns when none is found.
 * Otherwise it loads only the first collected device over the web-service proxy, then the
 * transport linked to it, if any. Both go into single-element lists passed to a new
 * CommandSendForm page.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.police.operationalinformation.tree.TransportGroupNode;
import ru.raltezo.vms.ui.police.operationalinformation.tree.TransportTreeNode;
import ru.raltezo.vms.ui.rdsrvoperation.CommandSendForm;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceUIWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportUIWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.NavigationDeviceUISearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;

public class CommandSendOPButton extends BeanViewerAction<ViewerContext> {
	
	/**
	 * Walks the subtree depth-first: a node whose type is not Transport contributes only through
	 * its children, loaded via getChildrenFromPersistence, while a Transport-type node adds its
	 * device id, taken from the TransportUI for group nodes and from the warrant otherwise. Null
	 * ids are skipped and duplicates are kept.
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
	//Передача команды
	@Override
	public void actionPerformed(Object message) {
		// The proxy is looked up on each call for this context's key page.
		NavigationDeviceUIWSProxy proxy = (NavigationDeviceUIWSProxy) CurrentProxyFactory
				.getProxy(NavigationDeviceUI.class, 
						this.getContext().getKeyPage());
		@SuppressWarnings("unchecked")
		BigContentViewer<Object> bg = (BigContentViewer<Object>)getContext().getPresentator().getViewer(); 
		Object o=null;
		// If reading the selection throws, o stays null and the action does nothing.
		try{
			o=bg.getEditInstance();
		}catch(Exception e){
			e.printStackTrace();
		}
		if(o != null){
			TransportTreeNode n = (TransportTreeNode) o;			
			List<Long> l = new ArrayList<Long>();
			addW(n, l);
						
			if(l.size()==0 )
				this.getContext().getPresentator().getViewer()
				.getFactory().runMessageEx(new WarningMessage("Нет выбранных нарядов"), 
						new BeanViewerAction<?>[]{new MessageOKButton()});
			else{
				NavigationDeviceUISearchCriteria scND = new NavigationDeviceUISearchCriteria(); 
				// Only the first collected id is queried; with ids [5, 9] only device 5 reaches
				// the form.
				scND.setIdList(new Long[]{l.get(0)});
				SearchResultList srND = 
						proxy.getList(
								InitializedVariable.getContext(this.getContext().getKeyPage()), scND);
			
				// Expects the search to return at least one device for that id.
				NavigationDeviceUI nd = (NavigationDeviceUI) srND.getObjList()[0];
				TransportUI t = null;
				if (nd.getTransportId() != null){             
					TransportUIWSProxy proxy2 = (TransportUIWSProxy) CurrentProxyFactory
							.getProxy(TransportUI.class, 
									this.getContext().getKeyPage()); 		
				
					TransportSearchCriteria sc = new TransportSearchCriteria(); 
					sc.setIdList(new Long[]{nd.getTransportId()});
					
					SearchResultList sr = 
							proxy2.getList(
									InitializedVariable.getContext(this.getContext().getKeyPage()), sc);
					// t stays null when the device has no transport id or the lookup finds
					// nothing, and that null is still added to listT.
					if(!sr.isEmpty()){
						t = (TransportUI) sr.getObjList()[0];
					}
					
				}
				
				List<TransportUI> listT = new ArrayList<TransportUI>();
				listT.add(t);
				List<NavigationDeviceUI> listND = new ArrayList<NavigationDeviceUI>();
				listND.add(nd);
				
				CommandSendForm form = new CommandSendForm(getContext().getKeyPage(), listT, listND);
	  			this.getContext().getPresentator().getViewer().getFactory()
					.newPage(CommandSendForm.class, 
							CommandSendForm.class, form, this.getContext());
			}
				
		}

		
	}
	@Override
	public String getHint() {
		return "Передача команды";
	}
	@Override
	public String getIcon() {
		return ResourceStrings.btSend;
	}
}
