/*
 * Looks up a ticket type by the code typed on the conductor waybill entry form and fills the
 * form's ticket, description and numbering from the first match. The panel is first pushed into
 * the form object, so the code read is the one just typed. Afterwards the panel is redrawn and
 * focus moves to the end ticket number, or to the waybill number field when the code is a single
 * asterisk.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.TicketTypeWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TicketTypeSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TicketType;

public class CodeTicketChange extends ActionCalculatedObject{
	/**
	 * Proxy used for the ticket type search; ticketSc is rebuilt on each lookup.
	 */
	TicketTypeWSProxy rProxy = (TicketTypeWSProxy) CurrentProxyFactory.
	getProxy(TicketType.class);
	TicketTypeSearchCriteria ticketSc = null;
	/* 
	 * изменение информации о коде билета
	 */
	@Override
	public void actionPerformed(Object message) {
		if (initializing)
			return;
		
		boolean status = false;
//		проверяем правильность заполнения данных
//		вводим стартовый номер билета
		getContext().getParentContext().getPanel().
		updateMainObject();
		String code = ((EnterConductorWayBillForm) getContext().
				getParentContext().getObject()).getCodeTicket();
		if (code!=null){
			// An empty code exits without redrawing or moving focus. A null code skips the lookup
			// but still redraws and focuses the end number.
			if (code.equals(new String("")))
				return;
			if (code.equals(new String("*"))){
				status = true;
			}else{
		        ticketSc = new TicketTypeSearchCriteria();
		        // The code is wrapped in asterisks, so code 12 is sent as *12*, and the first
		        // returned type is taken.
		        ticketSc.setCode(new String("*"+code+"*"));
		        SearchResultList srList = rProxy.getList(InitializedVariable.context, ticketSc);
		        if (!srList.isEmpty()){
		        	((EnterConductorWayBillForm) getContext().
							getParentContext().getObject()).setTicket((TicketType) srList.getObjList()[0]);
		        	((EnterConductorWayBillForm) getContext().
							getParentContext().getObject()).setDescriptionCodeTicket(
		        					((TicketType)srList.getObjList()[0]).getDescription());
		        	((EnterConductorWayBillForm) getContext().
							getParentContext().getObject()).setBeginNumberTicket(
								((EnterConductorWayBillForm) getContext().
										getParentContext().getObject()).getFirstNumberTicketForCode(
												(TicketType)srList.getObjList()[0]));
		        	((EnterConductorWayBillForm) getContext().
							getParentContext().getObject()).setEndNumberTicket(null);
		        }
			}
		}
		
		getContext().getParentContext().getPanel().updateUI();
		if (!status)
			getContext().getParentContext().getPanel().
	    	getPresentatorForName("endNumberTicket").getViewer().setFocus();
		else
			getContext().getParentContext().getPanel().
	    	getPresentatorForName("numberCWB").getViewer().setFocus();			
	}
}
