/*
 * Builds a VMS connection from the police subdivision node being edited and registers it both as a
 * new tab and as a proxy factory under one key. The node comes from the viewer's edit instance,
 * and its name, parameters, password, url, username and workplace id are copied into a
 * VMSConnection. The tab is registered first, and only then is ServicesConnection asked for the
 * connection by that same key. If nothing is being edited, nothing happens, and any exception is
 * only printed.
 */
package ru.raltezo.vms.ui.police.policesubdivision;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.VMSConnection;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.proxy.vms.WSProxyFactoryImpl;

public class ConnectionButton extends BeanViewerAction<ViewerContext> {

	@Override
	public String getName() {
		return "Соединение";
	}

	@Override
	public void actionPerformed(Object message) {
		BigContentViewer<?> bg = (BigContentViewer<?>) getContext().getPresentator().getViewer();
		try {
			Object o = bg.getEditInstance();
			if(o != null) {
				PoliceSubdivisionWithTreeInterface node = (PoliceSubdivisionWithTreeInterface)o;
				VMSConnection vms_conn = new VMSConnection();
				vms_conn.setName(node.getName());
				vms_conn.setParameters(node.getParameters());
				vms_conn.setPassword(node.getPoliceSubdivision().getPassword());
				vms_conn.setUrl(node.getUrl());
				vms_conn.setUsername(node.getUsername());
				vms_conn.setWorkplaceId(node.getWorkplaceId());
				// The key is the subdivision id and name joined as text, so id 12 and name "North"
				// give "12North"; the tab id passed just below is built the same way.
				String connectionKey = node.getPoliceSubdivision().getId()+node.getPoliceSubdivision().getName();
				
				InitializedVariable.addTabNewConnection(node.getPoliceSubdivision().getId()+node.getPoliceSubdivision().getName(), 
						node.getPoliceSubdivision().getName(), connectionKey, vms_conn);
				
				CurrentProxyFactory.add(WSProxyFactoryImpl.getInstance(ServicesConnection.getConnection(connectionKey)), connectionKey);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
