/*
 * Rebuilds a traffic route's list of month days from the 31 day checkboxes on its panel and writes
 * the list to numbersDays.
 */
package ru.raltezo.vms.ui.route.traffic;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.TrafficRouteExt;

public class ChangeDay extends ActionCalculatedObject {
 
	
		@Override
		public void actionPerformed(Object message) {
			if (!initializing)
				changeDay((ViewerContext)getContext());
			
		}
		/**
		 * Reads fields d1 to d31 and appends the trimmed label of each one whose value is 1, comma
		 * separated in field order. With only d3 and d15 set, the result is their two labels
		 * joined as label3,label15; with none set it is empty. The numbersDays view is refreshed
		 * afterwards.
		 */
		public static void changeDay(ViewerContext context) {
			((PanelContext)context.getParentContext()).getPanel().updateMainObject();
			TrafficRouteExt ste = (TrafficRouteExt)((PanelContext)context.getParentContext()).getObject();
			String st = "";
			boolean nofirst = false;
			for (int i = 1; i < 32; i++) {
				FieldPresentation fp = ((PanelContext)context.getParentContext()).getPanel().getPresentatorForName("d"+String.valueOf(i).trim());
				if (fp.getViewer().getValue()!=null && ((Integer)fp.getViewer().getValue()).intValue() == 1) {
					st+=(nofirst ? "," : "")+fp.getLabel().trim();
					nofirst = true; 
				}
			}
			ste.setNumbersDays(st);
			
			((PanelContext)context.getParentContext()).getPanel().updateUIForPresentatorName("numbersDays");
		}
	 
	
	
}
