/*
 * Runs when the event template field changes on the control function form. It commits the changed
 * field and the template field into the object, then clears the tuning values. If a template is
 * set, it loads that template from the server and builds new tuning values from the template's
 * variables. It shows those values in the form and stores them on the object. Nothing happens
 * while the form is still initializing.
 */
package ru.raltezo.vms.ui.event.controlfunctions;

import edu.emory.mathcs.backport.java.util.Arrays;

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
import ru.branerix.ws.objects.events.entities.ext.ControlFunctionsExt;

	/**
     * Класс для заполнения переменных из шаблона при изменении
     * 
     */
    public class EventTemplateChange extends ActionCalculatedObject {
    	
    	/**
    	 * Proxy used to fetch the full template by id, because the object on the form holds only
    	 * its reference.
    	 */
    	EventTemplateWSProxy eventTemplateWSProxy = 
    			(EventTemplateWSProxy) CurrentProxyFactory.getProxy(EventTemplate.class);    	
	public EventTemplateChange() {
				super(); 
				 
	}
		
	@Override
	public void actionPerformed(Object message) {
		//Updating data
		if (!initializing) {
			FieldPresentation fp = getContext().getPresentator();
                        // Both the changed field and the eventTemplate field are pushed into the
                        // object before it is read, so cf.getEventTemplate() reflects the new
                        // choice.
                        getContext().getParentContext().
						    				getPanel().updateField(fp);
                        FieldPresentation fpEventTemplate = getContext().getParentContext().
							    						getPanel().getPresentatorForName("eventTemplate");
                        getContext().getParentContext().
    				                     getPanel().updateField(fpEventTemplate);
                        
                        ControlFunctionsExt cf = (ControlFunctionsExt)
						getContext().getParentContext().getObject();
                 FieldPresentation fpEventTuningValue = getContext().getParentContext().
										    getPanel().getPresentatorForName("eventTuningValue");
                 // Clearing first means that choosing no template, or one with no variables,
                 // leaves no values from the old template on screen.
                 fpEventTuningValue.getViewer().setValue(null);
        //Get list to object
                 IntegrationTuningVar[] listVar = null;
                 if(cf.getEventTemplate()!= null){
		        	 EventTemplate eventTemplate = eventTemplateWSProxy.
		        		                           getCurrentObject(InitializedVariable.context, cf.getEventTemplate().getId());
		        			 listVar = eventTemplate.getListVar();
		        			 if(listVar!=null&&listVar.length>0){
				        	         // Each template variable becomes a tuning value. The same
				        	         // list goes to the viewer and to the object, so what is shown
				        	         // and what is saved stay the same.
				        	         EventTuningValue[] listCurrentVal = ControlFunctionsExt.convertingToEventTuningValue(listVar);
				        	         fpEventTuningValue.getViewer().setValue(Arrays.asList(listCurrentVal));
				        	         cf.setEventTuningValue(Arrays.asList(listCurrentVal));
				        	         // After the object is set directly, the main object is
				        	         // refreshed from the panel to keep them in step.
				        	         getContext().getParentContext().
				        			    				getPanel().updateMainObject();          
		                               }
                 			  }                                                
		}
		
	 }
    }
