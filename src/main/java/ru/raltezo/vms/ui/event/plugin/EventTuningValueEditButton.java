/*
 * Toolbar action that opens the tuning-value input form for the event object of the parent panel.
 * It first pushes the panel's edits into that object, and it stops when a hidden save action marks
 * the panel read-only. Otherwise it wraps the object in an EventParamSend2FormUI, pre-fills date
 * fields and opens the form as a new page. A form with no fields is submitted at once by running
 * the new panel's OKButtonPlugins actions.
 */
package ru.raltezo.vms.ui.event.plugin;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.plugin.Field4PluginSend;
import ru.raltezo.common.plugin.PluginsVariable;
import ru.raltezo.common.plugin.PluginsVariableFactory;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.ui.pluginsend2form.OKButtonPlugins;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.events.entities.EventTuningValue;
import ru.branerix.ws.objects.events.entities.ext.ControlFunctionsExt;
import ru.branerix.ws.objects.events.entities.ext.Event2DeviceExt;
import ru.branerix.ws.objects.events.entities.ext.Event2TransportExt;

public class EventTuningValueEditButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		Object obj = getContext().getParentContext().getObject();		
    	UISetter panel = getContext().getParentContext().getPanel();
    	panel.updateMainObject();
    	// a hidden save button means the form is read-only
		Set<BeanViewerAction<PanelContext>> actions = panel.getActions(); 
		for (BeanViewerAction<PanelContext> action : actions) {			
			if(action instanceof OkWithSave && !action.isVisible()){
				return;
			}
		}
		List<EventTuningValue> listETV = null;
		if(obj instanceof Event2DeviceExt){
			listETV = ((Event2DeviceExt)obj).getEventTuningValue();
		}
		if(obj instanceof Event2TransportExt){
			listETV = ((Event2TransportExt)obj).getEventTuningValue();
		}
		if(obj instanceof ControlFunctionsExt){
			listETV = ((ControlFunctionsExt)obj).getEventTuningValue();
		}		
		// Without tuning values there is nothing to edit, so no form is opened.
		if(listETV != null && listETV.size() > 0){
			List<Object> list = new ArrayList<Object>();
			list.add(obj);
			EventParamSend2FormUI inputVarForm = new EventParamSend2FormUI(list, 1);
			// Form field keys start at 1, hence i+1 for both the field lookup and the result slot.
			for (int i = 0; i < inputVarForm.getSend2Form().getListFields().size(); i++) {
				Field4PluginSend field = inputVarForm.getSend2Form().getListFields().get(i+1);
				PluginsVariable pv = PluginsVariableFactory.varList.get(field.getIndVariable());
				Class<?> clazzP = pv.getContent();
				String title = field.getTitle().toLowerCase();
				// Date fields default to today. The first day of the current month replaces it
				// when the lowercased title contains "ачал" after its first character, and the
				// last day when it contains "кон"; the later check wins if both match.
				if(clazzP.isAssignableFrom(Date.class)) inputVarForm.getSend2Form().getRezFields().put(i+1, new Date());
				if(clazzP.isAssignableFrom(Date.class) && title.indexOf("ачал") > 0) inputVarForm.getSend2Form().getRezFields().put(i+1, CommonSearchCriteria.firstDayOfMonth(new Date()));
				if(clazzP.isAssignableFrom(Date.class) && title.indexOf("кон") > 0) inputVarForm.getSend2Form().getRezFields().put(i+1, CommonSearchCriteria.lastDayOfMonth(new Date()));
			}
			InitializedVariable.factory.newPage(inputVarForm.getClass(), inputVarForm.getClass(), inputVarForm, getContext());
			// When no visible values produced fields there is nothing to enter, so the OK action
			// runs straight away with the form as its message.
			if(inputVarForm.getSend2Form().getListFields() == null || inputVarForm.getSend2Form().getListFields().size() == 0){
	        	Set<BeanViewerAction<PanelContext>> panelActions = InitializedVariable.factory.getCurrentPanel().getActions();
	        	for (BeanViewerAction<PanelContext> okAction : panelActions) {
	        		if(okAction instanceof OKButtonPlugins){
	        			okAction.actionPerformed(inputVarForm);
	        		}
	        	}
	        	
			}
		}
	}

	@Override
	public String getHint() {
		return "Изменить настройки переменных";
	}

	@Override
	public String getName() {
		return "Изменить настройки переменных";
	}

	@Override
	public String getIcon() {
		return ResourceString.btEditImage;
	}
}
