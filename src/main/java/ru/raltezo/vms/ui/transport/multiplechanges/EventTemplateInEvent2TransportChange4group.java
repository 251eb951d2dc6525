/*
 * When the template of a link row in the group-edit form changes, the handler writes that field
 * into the Event2TransportExt held by the parent panel, sets sendInJournal from the template's
 * dispatcher flag, and fetches the full template from the service. It then builds one fresh tuning
 * value per template variable. Writing the field into the object before reading it lets the
 * template reads see the new choice.
 */
package ru.raltezo.vms.ui.transport.multiplechanges;

import java.util.Arrays;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.EventTemplateWSProxy;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.objects.events.entities.EventTuningValue;
import ru.branerix.ws.objects.events.entities.ext.Event2TransportExt;

/**
 * Group-edit version of the template change handler. It rebuilds sendInJournal and the tuning
 * values, then refreshes both fields and the template field.
 */
public class EventTemplateInEvent2TransportChange4group extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		
		// Skipped while the form is initializing, so loading an existing row keeps its stored flag
		// and tuning values.
		if( !initializing ){	

			FieldPresentation fp = getContext().getPresentator();
			FieldPresentation fp1 = getContext().getParentContext().getPanel().getPresentatorForName("sendInJournal");
			FieldPresentation fp2 = getContext().getParentContext().getPanel().getPresentatorForName("eventTuningValue");
			// Only the template field is pushed into the object here; without it, getEventTemplate
			// below would still return the previous template.
			getContext().getParentContext().getPanel().updateField(fp);
			
			Event2TransportExt et = ((Event2TransportExt)getContext().getParentContext().getObject());
			// Example: a template flag of 2 gives send = 2, while a flag of 0 or no template gives
			// 0.
			Integer send = 0;
			// With no link object, nothing changes, but the three fields are still refreshed.
			if (et != null) {
				if (et.getEventTemplate() != null && et.getEventTemplate().getForDispatcher() != 0) {
					send = et.getEventTemplate().getForDispatcher();
				}
			    et.setSendInJournal(send);
			
				// This list is always replaced below, so it is never used as created.
				List<EventTuningValue> eventTuningValue = new ObjectUIList<EventTuningValue>(EventTuningValue.class);
				
				

				EventTuningValue[] listCurrentVal = null;
				IntegrationTuningVar[] listVar = null;
				
				if (et.getEventTemplate() != null) {
					EventTemplateWSProxy eventTemplateWSProxy= ( EventTemplateWSProxy ) CurrentProxyFactory.getProxy(EventTemplate.class);
					// The full template is fetched by id to get its variable list; with no
					// template chosen, listVar stays null.
					EventTemplate eventTemplate = eventTemplateWSProxy.getCurrentObject(InitializedVariable.context, et.getEventTemplate().getId());
					listVar = eventTemplate.getListVar();
				}

				
				if(listVar == null || listVar.length == 0){				
					listCurrentVal = null;
				}
				if(listVar!=null && listVar.length>0){
					if(listCurrentVal == null){
						// Example: a template with three variables gives three new values in the
						// template's order, with npp, title, type, name and visibility copied.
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

				// A template with no variables sets a null tuning list, which clears the values
				// shown in the group form.
				if( listCurrentVal != null ){
					// Arrays.asList returns a fixed-size list backed by the array.
					eventTuningValue = Arrays.asList(listCurrentVal);
				}else{
					eventTuningValue = null;
				}
				et.setEventTuningValue( eventTuningValue );
			}
			
			
			// Refresh order is tuning values, then the flag, then the template field itself.
			getContext().getParentContext().getPanel().updateUIForPresentatorName(fp2.getProperty());
			getContext().getParentContext().getPanel().updateUIForPresentatorName(fp1.getProperty());
			getContext().getParentContext().getPanel().updateUIForPresentatorName(fp.getProperty());
		}
	}
}
