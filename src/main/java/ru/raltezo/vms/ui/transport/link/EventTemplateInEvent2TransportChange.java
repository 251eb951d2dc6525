/*
 * Reacts to a change of the event template on an event-to-transport link. It sets the link's
 * sendInJournal from the chosen template and refreshes the affected fields. It then loads the
 * template's variables through the web-service proxy and rebuilds the link's tuning values from
 * them. Nothing runs while the panel is still initializing.
 */
package ru.raltezo.vms.ui.transport.link;

import java.util.Arrays;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.EventTemplateWSProxy;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.objects.events.entities.EventTuningValue;
import ru.branerix.ws.objects.events.entities.ext.Event2TransportExt;

public class EventTemplateInEvent2TransportChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		
		// The initializing flag suppresses this work while the panel fills its fields, so only
		// user changes trigger it.
		if( !initializing ){	
			FieldPresentation fp = getContext().getPresentator();
			FieldPresentation fp1 = getContext().getParentContext().getPanel().getPresentatorForName("sendInJournal");
			// The panel is asked to update its main object before that object is read below.
			getContext().getParentContext().getPanel().updateMainObject();
			
			Event2TransportExt et = ((Event2TransportExt)getContext().getParentContext().getObject());
			// sendInJournal takes the template's forDispatcher value, or 0 when the link has no
			// template.
			Integer send = 0;
			if (et != null) {
				if (et.getEventTemplate() != null && et.getEventTemplate().getForDispatcher() != 0) {
					send = et.getEventTemplate().getForDispatcher();
				}
			    et.setSendInJournal(send);
			}			

			getContext().getParentContext().getPanel().updateUIForPresentatorName(fp1.getProperty());


			getContext().getParentContext().getPanel().updateUIForPresentatorName(fp.getProperty());


			EventTuningValue[] listCurrentVal = null;
			IntegrationTuningVar[] listVar = null;
			
			// The full template is fetched by id through the proxy, because its variable list is
			// read from the fetched object.
			if (et.getEventTemplate() != null) {
				EventTemplateWSProxy eventTemplateWSProxy= ( EventTemplateWSProxy ) CurrentProxyFactory.getProxy(EventTemplate.class);
				EventTemplate eventTemplate = eventTemplateWSProxy.getCurrentObject(InitializedVariable.context, et.getEventTemplate().getId());
				listVar = eventTemplate.getListVar();
			}

			
			if(listVar == null || listVar.length == 0){				
				listCurrentVal = null;
			}
			// One blank tuning value is made per variable, copying npp, title, type, name and
			// visibility but no value. For example, a template with three variables gives three
			// entries in the same order.
			if(listVar!=null && listVar.length>0){
				if(listCurrentVal == null){
					listCurrentVal = new EventTuningValue[listVar.length];
					for(int i = 0;i<listVar.length;i++ ){
						EventTuningValue etv = new EventTuningValue();
						etv.setNpp(listVar[i].getNpp());
						etv.setTitle(listVar[i].getTitle());
						etv.setTypeVar(listVar[i].getTypeVar());
						etv.setVarname(listVar[i].getVarname());
						etv.setVisible(listVar[i].getVisible());
						
						listCurrentVal[i] = etv;
					}
				}
			}

			// With no variables the link's tuning values become null rather than an empty list.
			if( listCurrentVal != null ){
				et.setEventTuningValue( Arrays.asList(listCurrentVal));
			}else{
				et.setEventTuningValue(null);
			}
			// The panel is redrawn last, after the object holds the new tuning values.
			getContext().getParentContext().getPanel().updateUI();
			
		}
	}

}
