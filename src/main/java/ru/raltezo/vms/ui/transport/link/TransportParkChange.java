/*
 * Handles a change of a transport's park in its edit panel. It records the park zone before the
 * change and pushes the edited fields into the panel object. A new transport is saved first, and
 * when the resulting zone differs from the old one, geozone events are created for the transport
 * at the current time.
 */
package ru.raltezo.vms.ui.transport.link;

import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

public class TransportParkChange extends ActionCalculatedObject {

	/**
	 * The proxy is looked up once, when the action object is created, and is used to save new
	 * transports.
	 */
	TransportWSProxy transportWSProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);

	@Override
	public void actionPerformed(Object message) {
		
		// Skipped during panel initialization, so loading a transport does not create events.
		if( !initializing ){	
			/**
			 * запоминаем парковую зону
			 */
			TransportExt transportOld = ((TransportExt)getContext().getParentContext().getObject());		
			// -1 stands for "no park or no zone". The old id is captured before the fields below
			// are pushed, so it keeps the value from before the edit.
			Long parkAreaIdOld = -1L;
			if( transportOld != null && transportOld.getPark() != null){
				if( transportOld.getPark().getZone() != null ){
					parkAreaIdOld = transportOld.getPark().getZone().getId();
				}
			}
			
			FieldPresentation fp = getContext().getPresentator();
			// The changed field, park, garage number and registration number are each written to
			// the object before it is read again.
			getContext().getParentContext().getPanel().updateField(fp);	
			FieldPresentation fpTT = getContext().getParentContext().getPanel().getPresentatorForName("park");
			getContext().getParentContext().getPanel().updateField(fpTT);			
			
			FieldPresentation fpGN = getContext().getParentContext().getPanel().getPresentatorForName("garageNum");
			getContext().getParentContext().getPanel().updateField(fpGN);			
			
			FieldPresentation fpRN = getContext().getParentContext().getPanel().getPresentatorForName("regNum");
			getContext().getParentContext().getPanel().updateField(fpRN);				
			
			/**
			 * новый транспорт сохраняем, затем проверяем смену парковой зоны
			 */
			TransportExt transport = ((TransportExt)(getContext()).getParentContext().getObject());
			
			
			// A transport without an id is saved first, so that the events below refer to a stored
			// transport; the panel object keeps the saved id and the saved instance replaces the local one.
			if(transport.getId() == null) {
				TransportExt savedTransport = (TransportExt) transportWSProxy._universalSave(InitializedVariable.context, transport);
				transport.setId(savedTransport.getId());
				transport = savedTransport;
			}
			
			Long parkAreaIdNew = -1L;
			if( transport.getPark() != null &&  transport.getPark().getZone() != null){
				parkAreaIdNew = transport.getPark().getZone().getId();
			}
			// Events are made only when a new zone exists and differs from the old one. Old 5 and
			// new 7 fire; old -1 and new 7 fire; a new value of -1 never fires. Long.equals
			// compares values, not references.
			if( !Long.valueOf(-1L).equals(parkAreaIdNew) && (!parkAreaIdOld.equals(parkAreaIdNew))){			
				CreateEventTransportOnGeozones.getInstance().createEvents(transport, new Date());
			}
			
			
		}
	}

}
