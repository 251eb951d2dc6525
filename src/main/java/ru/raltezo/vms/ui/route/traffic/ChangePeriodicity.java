/*
 * Reacts to a change in a traffic route's periodicity. It clears numbersDays and shows either the
 * weekday checkboxes or the month-day checkboxes, depending on the chosen value. It then rebuilds
 * numbersDays from whichever set is visible, using ChangeDayOfWeek or ChangeDay. For any other
 * property it only refreshes nextStartTask.
 */
package ru.raltezo.vms.ui.route.traffic;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.TrafficRouteExt;

public class ChangePeriodicity extends ActionCalculatedObject {
 
	@Override
	public void actionPerformed(Object message) {
		if (!initializing) {
			FieldPresentation fp = getContext().getPresentator();
			if (fp == null) return;
			getContext().getParentContext().getPanel().updateMainObject();
			TrafficRouteExt ste = (TrafficRouteExt)getContext().getParentContext().getObject();
			// Only the periodicity property drives field visibility, and the name match ignores
			// case.
			if (fp.getProperty().equalsIgnoreCase("periodicity")) {
				ste.setNumbersDays("");
				boolean visiW = false;
				boolean visiD = false;
				// Value 2 selects the weekday set and value 3 the month-day set; any other value
				// hides both sets and numbersDays.
				if (((Integer)fp.getViewer().getValue()).intValue() == 2) {
					visiW = true;
				}
				else 
				if (((Integer)fp.getViewer().getValue()).intValue() == 3) {
					visiD = true;
				} 
				
				
				
				
				
				FieldPresentation numbersDaysField = getContext().getParentContext().getPanel().getPresentatorForName("numbersDays");
				
				((BeanPanel) getContext().getParentContext().getPanel()).setVisibleToField(numbersDaysField,  visiW || visiD);
				getContext().getParentContext().getPanel().updateUIForPresentatorName("numbersDays");
				
				
				for (int i = 1; i < 8; i++) {
					FieldPresentation weekField = getContext().getParentContext().getPanel().getPresentatorForName("w"+String.valueOf(i).trim());
					((BeanPanel)getContext().getParentContext().getPanel()).setVisibleToField(weekField,  visiW);
					
				}
				
				for (int i = 1; i < 32; i++) {
					FieldPresentation dayField = getContext().getParentContext().getPanel().getPresentatorForName("d"+String.valueOf(i).trim());
					((BeanPanel)getContext().getParentContext().getPanel()).setVisibleToField(dayField,  visiD);
				}
				
				
				// Recomputes from the checkboxes of the newly shown set, so the value cleared
				// above is refilled from whatever boxes are already set there.
				if (visiW) {
					ChangeDayOfWeek.changeDayOfWeek(getContext());
				} 
				else if (visiD){
					ChangeDay.changeDay(getContext());
				}
				
				
			} 
			
			 
			// Refreshed on every handled change, whether or not the property is periodicity.
			getContext().getParentContext().getPanel().updateUIForPresentatorName("nextStartTask");
		
		}
	}
	 
	
	
}
