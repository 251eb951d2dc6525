/*
 * Save button for a zone entry: it turns the edited event link into a watch-area link for the same
 * zone and period, takes the transport from the zone form two context levels up, saves the link,
 * then runs the inherited save on the event link.
 */
package ru.raltezo.vms.ui.police.operationalinformation.transporttask;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Transport2WatchAreaLinkWSProxy;
import ru.branerix.ws.objects.events.entities.ext.Event2TransportExt;
import ru.branerix.ws.objects.vms.entities.Transport2WatchAreaLink;

public class SaveTransportZone extends OkWithSave {

	@Override
	public void update(Object object) {
		
		Event2TransportExt e2t = (Event2TransportExt)object;
		
		Transport2WatchAreaLink w= new Transport2WatchAreaLink();
		w.setArea(e2t.getZone());
		w.setBeginDate(e2t.getStartDate());
		w.setEndDate(e2t.getFinishDate());
		// Relies on the grandparent context's panel holding a TransportZoneForm; any other object
		// there fails the cast.
		w.setTransport(((TransportZoneForm)getContext().getParentContext().getParentContext().getPanel().getObject()).getTransport());
		
		Transport2WatchAreaLinkWSProxy areaLinkWSProxy = (Transport2WatchAreaLinkWSProxy)
                CurrentProxyFactory.getProxy(Transport2WatchAreaLink.class);
		
		
		w= areaLinkWSProxy.save(InitializedVariable.context, w );
		// Runs only after the area link save returns, so an exception from that save skips the
		// base update.
		super.update(e2t);
	}
}
