/*
 * Opens the statistics form for a conductor waybill as a new "viewList" page. The waybill number
 * comes from the context object, which is either a waybill record or the waybill entry form; with
 * no number the form is built empty. The page is opened through the viewer of the context three
 * levels up when that whole chain exists, and otherwise through the parent context's viewer.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.ui.conductor.statistic.ConductorWayBillFormStatistic;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;

public class ViewStatisticTicketsButton extends OkWithSave{

	@Override
	public String getName() {
		return "Просмотр введенных данных";
	}

	@Override
	public String getIcon() {
		return null;	
	}

	@Override
	public String getHint() {
		return "Просмотр введенных данных";
	
	}

	@Override
	public void actionPerformed(Object message) {
		
		// Stays null when the context object is neither type, and that selects the form
		// constructor without a number.
		String waybillNum = null;
		Object obj = getContext().getObject();
		
			
		if(obj instanceof ConductorWayBillExt){
			
			waybillNum = ((ConductorWayBillExt)getContext().getObject()).getWaybillNum();				
	
		}else if(obj instanceof EnterConductorWayBillForm){
			
			// In the form case the number is read from the waybill that the form class returns
			// statically, not from the context object.
			waybillNum = ((ConductorWayBillExt) EnterConductorWayBillForm.getConductorWaybill()).getWaybillNum() ;
			
		} 
		
		
		ConductorWayBillFormStatistic form = null;
		
		if(waybillNum == null){
			
			form = new ConductorWayBillFormStatistic();
		
		}else{
			
			form = new ConductorWayBillFormStatistic(waybillNum);
		}
			
		
		
		// The new page's context is parented to this button's context.
		ViewerContext vc = new ViewerContext();
		vc.setParentContext(getContext());
		
    	// Each link of the chain is checked in order, so a missing level falls through to the list
    	// branch instead of throwing.
    	if (getContext().getParentContext()!=null
    			&& getContext().getParentContext().getParentContext()!=null
    			&& getContext().getParentContext().getParentContext().getParentContext()!=null
    			&& getContext().getParentContext().getParentContext().getParentContext().getPresentator()!=null
         		&& getContext().getParentContext().getParentContext().getParentContext().getPresentator().getViewer()!=null)
       	{	
    		//вызов из формы конкретного путевого листа, когда необходимо показывать статистику по нему
   			getContext().getParentContext().getParentContext().getParentContext().getPresentator().getViewer().getFactory().newPage(ConductorWayBillFormStatistic.class, ConductorWayBillFormStatistic.class, form, vc, "viewList");

       	}else{
    	//смотрим из списка
       
    	getContext().getParentContext().getPresentator().getViewer().getFactory().newPage(ConductorWayBillFormStatistic.class, ConductorWayBillFormStatistic.class, form, vc, "viewList");
    
       	}
            	
	}



}
