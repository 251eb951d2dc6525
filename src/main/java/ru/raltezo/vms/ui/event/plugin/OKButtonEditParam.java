/*
 * Confirms the tuning-value form by writing the entered results back into each event object's
 * tuning values. It then saves each object through the web-service proxy for its kind and puts the
 * saved object back into the grandparent panel. The form's link map turns a tuning value's npp
 * into the key of its result field, so the form must come from the EventParamSend2FormUI
 * constructor, which builds both.
 */
package ru.raltezo.vms.ui.event.plugin;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.plugin.PluginSend2Form;
import ru.raltezo.common.plugin.PluginsVariableFactory;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ControlFunctionsWSProxy;
import ru.branerix.client.soap.proxy.vms.Event2DeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.Event2TransportWSProxy;
import ru.branerix.ws.objects.events.entities.AbstractEvent2Device;
import ru.branerix.ws.objects.events.entities.ControlFunctions;
import ru.branerix.ws.objects.events.entities.Event2Device;
import ru.branerix.ws.objects.events.entities.Event2Transport;
import ru.branerix.ws.objects.events.entities.EventTuningValue;
import ru.branerix.ws.objects.events.entities.ext.ControlFunctionsExt;
import ru.branerix.ws.objects.events.entities.ext.Event2DeviceExt;
import ru.branerix.ws.objects.events.entities.ext.Event2TransportExt;

public class OKButtonEditParam extends PanelContext.OKButton {
	public boolean isFormValidatorAcceptor() {
		return true;
	}

	@Override
	public void actionPerformed(Object message) {
		EventParamSend2FormUI form;
		// Called directly with the form as its message, the dialog is closed here; otherwise the
		// superclass runs the normal OK path and the form is taken from the panel context.
		if (message instanceof EventParamSend2FormUI) { // значит процедура активирована через контекст
			close();
			form = (EventParamSend2FormUI) message;
		} else {
			super.actionPerformed(message);
			form = (EventParamSend2FormUI) getContext().getObject();
		}
		PluginSend2Form send2Form = form.getSend2Form();
		List<Object> list = form.getList();
				
		Event2DeviceWSProxy event2DeviceWSProxy = (Event2DeviceWSProxy) CurrentProxyFactory.getProxy(Event2Device.class);
		Event2TransportWSProxy event2TransportWSProxy = (Event2TransportWSProxy) CurrentProxyFactory.getProxy(Event2Transport.class);
		ControlFunctionsWSProxy controlFunctionsWSProxy = (ControlFunctionsWSProxy) CurrentProxyFactory.getProxy(ControlFunctions.class);
		for(int i=0;i < list.size();i++){
			// Each element must be both an AbstractEvent2Device and one of the three Ext types;
			// otherwise the cast fails, or listVar stays null and size() throws.
			AbstractEvent2Device e2d = (AbstractEvent2Device)list.get(i);
			Object obj = list.get(i);
			
			List<EventTuningValue> listVar = null; 
			if(obj instanceof Event2DeviceExt){
				listVar = ((Event2DeviceExt) obj).getEventTuningValue();
			}
			if(obj instanceof Event2TransportExt){
				listVar = ((Event2TransportExt) obj).getEventTuningValue();
			}
			if(obj instanceof ControlFunctionsExt){
				listVar = ((ControlFunctionsExt) obj).getEventTuningValue();
			}
			HashMap<Integer, Integer> link = form.getLink().get(e2d.getEventTemplate().getPluginName());
			Object[] listRez = new Object[listVar.size()];
			for(int k=0;k < listVar.size();k++){
				// Visible values take the entered result through link, e.g. npp 3 linked to field
				// 1 reads getRezFields().get(1). The result is stored twice, as display text and
				// as stored text, with every single quote doubled. Hidden values keep what they
				// had.
				if(new Integer(1).equals(listVar.get(k).getVisible())) {
					listRez[k] = send2Form.getRezFields().get(link.get(listVar.get(k).getNpp()));
					String rez = PluginsVariableFactory.valueToViewString(listVar.get(k).getTypeVar(), listRez[k]).replaceAll("'", "''");
					listVar.get(k).setParamToScreen(rez);
					rez = PluginsVariableFactory.valueToString(listVar.get(k).getTypeVar(), listRez[k]).replaceAll("'", "''");
					listVar.get(k).setValueParam(rez); 
				}
				else
					listRez[k] = listVar.get(k);
			}
			e2d.setValues(listVar.toArray(new EventTuningValue[listVar.size()]));
			// The proxy is chosen by the type of the first element, so all elements go through the
			// same one; the transport check comes before the device check.
			if(list.get(0) instanceof Event2Transport){				
				Event2TransportExt savedEvent = (Event2TransportExt)event2TransportWSProxy._universalSave(InitializedVariable.context, e2d);
				// The returned object's tuning values and values are replaced with those just
				// sent, then it becomes the object of both the grandparent panel and its context.
				savedEvent.setEventTuningValue(((Event2TransportExt)(Object)e2d).getEventTuningValue());
				savedEvent.setValues(((Event2Transport)(Object)e2d).getValues());				
				getContext().getParentContext().getParentContext().getPanel().
						setObject(savedEvent);			
				getContext().getParentContext().getParentContext().setObject(savedEvent);			
				
			}
			else if(list.get(0) instanceof Event2Device){				
				Event2DeviceExt savedEvent = (Event2DeviceExt)event2DeviceWSProxy._universalSave(InitializedVariable.context, e2d);
				savedEvent.setEventTuningValue(((Event2DeviceExt)(Object)e2d).getEventTuningValue());					
				savedEvent.setValues(((Event2DeviceExt)(Object)e2d).getValues());				
				getContext().getParentContext().getParentContext().getPanel().
						setObject(savedEvent);			
				getContext().getParentContext().getParentContext().setObject(savedEvent);			
			}
			else if(list.get(0) instanceof ControlFunctions){				
				AbstractEvent2Device savedEvent = (AbstractEvent2Device)controlFunctionsWSProxy._universalSave(InitializedVariable.context, e2d);
				((ControlFunctionsExt)(Object)savedEvent).setEventTuningValue(((ControlFunctionsExt)(Object)e2d).getEventTuningValue());					
				((ControlFunctionsExt)(Object)savedEvent).setValues(((ControlFunctionsExt)(Object)e2d).getValues());				
				getContext().getParentContext().getParentContext().getPanel().
						setObject(savedEvent);			
				getContext().getParentContext().getParentContext().setObject(savedEvent);			
			}
			// The grandparent panel is redrawn after each element.
			UISetter panel = getContext().getParentContext().getParentContext().getPanel();
			panel.updateUI();
		}
	}
	
}
