/*
 * Toolbar action that deletes either a whole transport group or the selected transports' links to
 * their groups, depending on the type of the first selected tree node. Both cases first show a
 * warning dialog, and only its OK handler calls the link and group web-service proxies. After the
 * dialog is opened, the handler reloads the groups of the parent OperationalInformation panel
 * object and redraws the presenter named "node2".
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.raltezo.vms.ui.police.operationalinformation.tree.TransportGroupNode;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.PoliceTransportGroupLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.PoliceTransportGroupWSProxy;
import ru.branerix.ws.objects.police.entities.PoliceTransportGroup;
import ru.branerix.ws.objects.police.entities.PoliceTransportGroupLink;

public class RemoverTransport extends RemoverButton {
	
	/**
	 * Proxies are fetched from the shared factory by entity class once per button instance: proxy
	 * removes group-transport links and proxyG deletes groups.
	 */
	PoliceTransportGroupLinkWSProxy proxy = (PoliceTransportGroupLinkWSProxy) CurrentProxyFactory.getProxy(PoliceTransportGroupLink.class);
	PoliceTransportGroupWSProxy proxyG = (PoliceTransportGroupWSProxy) CurrentProxyFactory.getProxy(PoliceTransportGroup.class);
	
	public String getHint() {
		return "Удалить группу/Удалить транспорт из группы";
	}

	@Override
	public void actionPerformed(Object arg0) {
		ViewerContext context = this.getContext();
		List<Object> l = context.getPresentator().getSelectedItems();
		if (l!= null && l.size()>0) {
			// Only the first selected node picks the branch; if it is neither Group nor Transport,
			// nothing is deleted and only the refresh below runs.
			TransportGroupNode n = (TransportGroupNode) l.get(0);
			if (n.getType()== TransportGroupNode.Group) {
				this.getContext().getPresentator().getViewer().getFactory().runMessageEx(new WarningMessage("Вы уверены что хотите удалить группу и все привязанные объекты?"), new BeanViewerAction[] {
					new MessageOKButton() {
						public void actionPerformed(Object message) {
							List<Long> l = new ArrayList<>();
							// Collects the transport id of every child returned by
							// getChildrenFromPersistence, so that all of them can be unlinked in
							// one call.
							for (TreeNode n1: n.getChildrenFromPersistence()) {
								l.add(((TransportGroupNode)n1).getLink().getTransport().getId());
							}
							OperationalInformation oi = (OperationalInformation)context.getParentContext().getPanel().getObject();
							oi.off1(n);
							
							// The links are removed before the group itself is deleted; a group
							// with no children sends an empty id array.
							proxy.deleteLinks(InitializedVariable.getContext(getContext().getKeyPage()), n.getPoliceTransportGroup().getId(), l.toArray(new Long[l.size()]));
							proxyG.delete(InitializedVariable.getContext(getContext().getKeyPage()), n.getPoliceTransportGroup().getId());
						}
					},
					new MessageCancelButton()
				});
			} else if (n.getType()== TransportGroupNode.Transport) {
				this.getContext().getPresentator().getViewer().getFactory().runMessageEx(new WarningMessage("Вы уверены что хотите удалить транспорт из группы"), new BeanViewerAction[] {
					new MessageOKButton() {
						public void actionPerformed(Object message) {							
							OperationalInformation oi = (OperationalInformation)context.getParentContext().getPanel().getObject();
							// Groups the ids to remove by owning group id, so only one deleteLinks
							// call is made per group. For example, transports 7 and 9 in group 3
							// and transport 5 in group 4 give {3:[7,9], 4:[5]}.
							HashMap<Long, List<Long>> maps = new HashMap<>();
							l.stream().forEach((o)-> {
								TransportGroupNode n = (TransportGroupNode)o;
								// A Group node in the selection only adds an empty list, which the
								// size check below skips, so this branch never deletes groups.
								if (n.getType()== TransportGroupNode.Group) {
									if (!maps.containsKey(n.getPoliceTransportGroup().getId())) {
										maps.put(n.getPoliceTransportGroup().getId(), new ArrayList<Long>());
									}
								}
								else {
									// Nodes flagged as selected are passed to off1 on the panel
									// object before their links are removed.
									if (n.isSelect()) {
										oi.off1(n);
									}
									List<Long>ll = maps.get(n.getLink().getTrGroup().getId());
									if (ll==null) {
										ll = new ArrayList<>();
										maps.put(n.getLink().getTrGroup().getId(), ll);		
									}
									ll.add(((TransportGroupNode)o).getLink().getTransport().getId());
									
								}
							});
							for (Long key: maps.keySet()) {
								if (maps.get(key).size()>0) {
									proxy.deleteLinks(InitializedVariable.getContext(getContext().getKeyPage()), key, maps.get(key).toArray(new Long[maps.get(key).size()]));
								}
							}			
						}
					},
					new MessageCancelButton()
				});
			}
			
			
			// This runs in both branches once runMessageEx returns. It rebuilds the panel's groups
			// before the "node2" presenter is redrawn.
			OperationalInformation oi = (OperationalInformation)getContext().getParentContext().getPanel().getObject();
			oi.initGroups();
			getContext().getParentContext().getPanel().updateUIForPresentatorName("node2");
		}
		
	}
	
	
	
}
