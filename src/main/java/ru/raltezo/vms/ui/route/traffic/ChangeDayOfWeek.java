/*
 * Weekly counterpart of ChangeDay: rebuilds a traffic route's numbersDays from the seven weekday
 * checkboxes on its panel.
 */
package ru.raltezo.vms.ui.route.traffic;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.TrafficRouteExt;

public class ChangeDayOfWeek extends ActionCalculatedObject {
 
	
	@Override
	public void actionPerformed(Object message) {
		// Does nothing while the inherited initializing flag is set.
		if (!initializing) {
			
			changeDayOfWeek(getContext());
			
			 
		}
	}
	/**
	 * Checks fields w1 to w7 in order and joins the trimmed labels of those holding 1 with commas,
	 * so with w2 and w5 set the result is label2,label5. The result goes into numbersDays, the
	 * same property ChangeDay fills, and that view is then refreshed.
	 */
	public static void changeDayOfWeek(ViewerContext context) {
		context.getParentContext().getPanel().updateMainObject();
		TrafficRouteExt ste = (TrafficRouteExt)context.getParentContext().getObject();
		String st = "";
		boolean nofirst = false;
		for (int i = 1; i < 8; i++) {
			FieldPresentation fp = context.getParentContext().getPanel().getPresentatorForName("w"+String.valueOf(i).trim());
			if (fp.getViewer().getValue()!=null && ((Integer)fp.getViewer().getValue()).intValue() == 1) {
				st+=(nofirst ? "," : "")+fp.getLabel().trim();
				nofirst = true; 
			}
		}
		ste.setNumbersDays(st);
		
		context.getParentContext().getPanel().updateUIForPresentatorName("numbersDays");
	}
 
	
	
}
