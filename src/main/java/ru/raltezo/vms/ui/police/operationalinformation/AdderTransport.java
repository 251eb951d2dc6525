/*
 * Toolbar action that takes the transport group node selected in the viewer, stores its group as
 * the current one on the parent OperationalInformation panel, and opens the transport list page.
 * The TransportList is built on the first call and reused afterwards, so later calls open the same
 * instance. Any failure, including a selection that is not a TransportGroupNode, is caught and
 * only printed.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.police.operationalinformation.tree.TransportGroupNode;
import ru.raltezo.vms.ui.transport.TransportList;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.police.entities.PoliceTransportGroup;

public class AdderTransport extends BeanViewerAction<ViewerContext> {
	@Override
	public String getHint() {
		return "Добавить";
	}
	@Override
	public String getIcon() {
		return ResourceStrings.btAddGroup;
	}
	
	/**
	 * Null until the first actionPerformed, then created once for the key page and kept for this
	 * action instance.
	 */
	TransportList transportList = null;
		
	@Override
	public void actionPerformed(Object message) {		
		@SuppressWarnings("unchecked")
		BigContentViewer<Object> bg = (BigContentViewer<Object>)getContext().getPresentator().getViewer();
		try{
			Object obj = bg.getEditInstance();
			PoliceTransportGroup g = ((TransportGroupNode)obj).getPoliceTransportGroup();			
			((OperationalInformation)this.getContext().getParentContext().getPanel().getObject()).current = g;
			
			//Панель с транспортом
			if(transportList == null)
				transportList = new TransportList(this.getContext().getKeyPage());
			
			this.getContext().getPresentator().getViewer().getFactory()
				.newPage(transportList.getClass(), 
						transportList.getClass(), transportList, this.getContext(), "filterInListFromPolice");
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
