/*
 * Save button for the border tracking form: it builds or reuses an event-to-transport link, fills
 * five tuning values from the form and saves the link through the event link service. Values are
 * copied from the event template's variable list by position, so the template must list its
 * variables in the order start date, end date, type, method, when.
 */
package ru.raltezo.vms.ui.police.operationalinformation.transporttask;

import java.text.SimpleDateFormat;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.ui.waybill.OkSaveWayBill;
import ru.branerix.client.soap.proxy.vms.Event2TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.EventTemplateWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.events.EventTemplateSearchCriteria;
import ru.branerix.ws.objects.events.entities.Event2Transport;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.objects.events.entities.EventTuningValue;
import ru.branerix.ws.objects.events.entities.ext.Event2TransportExt;

public class SaveTrackingBorder extends OkWithSave {
	 /**
	  * Template proxy used for the lookup by description and for reloading the template by id.
	  */
	 EventTemplateWSProxy etProxy = (EventTemplateWSProxy)CurrentProxyFactory.getProxy(EventTemplate.class);

	@Override
	public void update(Object object) {

		TrackingBorderForm form = (TrackingBorderForm) object;

		// Both dates and the transport are required; if any is missing the button saves nothing
		// and shows no message.
		if (form.getDateFrom() != null && form.getDateTill() != null && form.getTransport() != null) {
			
			Event2Transport e2t=null;
			EventTemplate eventTemplate = null;
			// A link already on the form is updated in place and keeps its own template.
			if (form.getEven2T()!=null){
				e2t = form.getEven2T();
				eventTemplate = e2t.getEventTemplate();
			}else{
				EventTemplateSearchCriteria templateSearchCriteria = new EventTemplateSearchCriteria();			                
	            templateSearchCriteria.setDescription("Слежение за передачей на контроль/обслуживание");
	             
	            // The template is found by its description text, and only the first match is used.
	            SearchResultList searchResultList = etProxy.getList(InitializedVariable.getContext(getKeyPage()), templateSearchCriteria);	                
				if (searchResultList != null && !searchResultList.isEmpty())			                
					eventTemplate = (EventTemplate) searchResultList.getObjList()[0];
				e2t = new Event2Transport();
				e2t.setEventTemplate(eventTemplate);
				// Each description constant is passed as both arguments; OkSaveWayBill resolves
				// the importance, parameter name and reaction type from them.
				e2t.setImportanceEvent(OkSaveWayBill.getImportanceEventFromDescription(OkSaveWayBill.DescriptionImportanceEvent, OkSaveWayBill.DescriptionImportanceEvent));
				e2t.setParameterName(OkSaveWayBill.getParameterNameFromDescription(OkSaveWayBill.DescriptionDeviceParameterNames, OkSaveWayBill.DescriptionDeviceParameterNames));
				e2t.setReactionType(OkSaveWayBill.getReactionTypeFromDescription(OkSaveWayBill.DescriptionReactionType, OkSaveWayBill.DescriptionReactionType));						
				
				
			}
			// Reloads the template by id so its variable list is read fresh before the values are
			// copied from it.
			eventTemplate = etProxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()), eventTemplate.getId());
			e2t.setStartDate(form.getDateFrom());
			e2t.setFinishDate(form.getDateTill());
			e2t.setTransportId(form.getTransport().getId());
			// Length five matches the fixed slots filled below, one per template variable.
			EventTuningValue[] listParam = new EventTuningValue[5];
						
			// The same pattern is used for both the stored value and the screen text of each date.
			SimpleDateFormat   df2 = new SimpleDateFormat ("dd.MM.yyyy HH:mm:ss");
			listParam[0] = copyEventTuningValueFromIntegrationTuningVarWithParamValue(eventTemplate.getListVar()[0], df2.format(form.getDateFrom()), df2.format(form.getDateFrom()));
			listParam[1] = copyEventTuningValueFromIntegrationTuningVarWithParamValue(eventTemplate.getListVar()[1], df2.format(form.getDateTill()), df2.format(form.getDateTill()));
			// Booleans are stored as text: true becomes "1" and false "0", so for example isMethod
			// false puts "0" into slot 3.
			String type = form.isType()?"1":"0";
			listParam[2] = copyEventTuningValueFromIntegrationTuningVarWithParamValue(eventTemplate.getListVar()[2], type, type);
			String method = form.isMethod()?"1":"0";
			listParam[3] = copyEventTuningValueFromIntegrationTuningVarWithParamValue(eventTemplate.getListVar()[3], method, method);
			String when = form.isWhen()?"1":"0";
			listParam[4] = copyEventTuningValueFromIntegrationTuningVarWithParamValue(eventTemplate.getListVar()[4], when, when);
			e2t.setValues(listParam);
			
			Event2TransportWSProxy e2tProxy = (Event2TransportWSProxy)CurrentProxyFactory.getProxy(Event2Transport.class);
			e2t = (Event2TransportExt)e2tProxy.save(InitializedVariable.getContext(getKeyPage()), e2t);
		}
	}
	/**
	 * Returns null for a null variable, which leaves that slot of the array empty; otherwise
	 * copies the variable's descriptive fields, sets the given value and display text, and leaves
	 * the tuning id null.
	 */
	private EventTuningValue copyEventTuningValueFromIntegrationTuningVarWithParamValue(IntegrationTuningVar var,String value, String toScreen){
		if (var==null)
			return null;
			EventTuningValue rez= new EventTuningValue();
			rez.setIntegrationTuningId(null);
			rez.setIsDeleted(var.getIsDeleted());
			rez.setNpp(var.getNpp());
			rez.setParamToScreen(toScreen);
			rez.setTitle(var.getTitle());
			rez.setTypeVar(var.getTypeVar());
			rez.setUniqueKey(var.getUniqueKey());
			rez.setVisible(var.getVisible());
			rez.setVarname(var.getVarname());
			rez.setValueParam(value);

		return rez;
	}
	/**
	 * Empty key passed to InitializedVariable.getContext for each service call in update.
	 */
	String keyPage="";
	public String getKeyPage() {
		return keyPage;
	}

}
