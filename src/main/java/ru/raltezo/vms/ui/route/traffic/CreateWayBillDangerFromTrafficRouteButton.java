/*
 * Toolbar action that opens the waybill creation form, prefilled with the current date, as a new
 * page through the viewer's factory.
 */
package ru.raltezo.vms.ui.route.traffic;

import java.util.Date;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class CreateWayBillDangerFromTrafficRouteButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		
		
		CreateWayBillDangerForm form = new CreateWayBillDangerForm(new Date());
		
		// Both class arguments are the form class, and the current context is passed along with
		// the form instance.
		getContext().
		getPresentator().getViewer().getFactory().newPage(CreateWayBillDangerForm.class, CreateWayBillDangerForm.class, 
				form, getContext());
		
	}
 
	
	@Override
	public String getHint() {
		return "Создать п/листы из маршрутов движения";
	}
	
	@Override
	public String getIcon() {
		return ResourceStrings.btAddTrafficRoute;
	}
	
	
	
	 
	 

}
