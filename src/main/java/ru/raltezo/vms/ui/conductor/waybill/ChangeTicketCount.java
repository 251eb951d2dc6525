/*
 * Handles an edit of the ticket count in one roll row. It derives the roll's last number, then
 * re-sums the closing amounts of all rolls into the waybill's calculated amount before the
 * inherited difference recalculation runs.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import java.math.BigDecimal;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.TicketRollExt;

/**
 * Обнаружение изменения данных о количестве сделанных билетов 
 * в рулоне для билетно-учетного листа 
 */
public class ChangeTicketCount extends ChangeFactAmount{
	
	/* (non-Javadoc)
	 * @see ru.raltezo.vms.ui.conductor.waybill.ChangeFactAmount#
	 * 			changeData()
	 */
	@Override
	public void changeData(){
		FieldPresentation fp = getContext().getPresentator();
		
		TicketRollExt ticketRoll = (TicketRollExt) getContext()
				.getParentContext().getObject();
		Integer count = 0;
		try{
			// Text that does not parse, or a value that is not a String, leaves count at 0.
			count = Integer.valueOf((String) fp.getViewer().getValue());
		} catch (Exception e){}
		
		Integer bal = ticketRoll.getFirstNum() + count;
		
		// The last number is capped. First number 1 with count 1000 gives 1001, which is stored as
		// 1000; first number 5 with count 1000 gives 1005, which is left as is.
		if (bal==1001)
			bal=1000;
		
		ticketRoll.setLastNum(bal);
		ticketRoll.setTicketCount(count);
		
		ConductorWayBillExt wayBill = getCurrentConductorWayBill();
		BigDecimal sum = new BigDecimal(0);
		for (int i = 0; i<wayBill.getTicketRoll().size(); i++)
			sum = sum.add(wayBill.getTicketRoll().get(i).getSummaEnd());
		wayBill.setCalculatedAmount(sum);
		FieldPresentation calculatedAmountPresentation = getCurrentViewerContext().
				  getParentContext().getPanel().getPresentatorForName("calculatedAmount");
		calculatedAmountPresentation.getViewer().setValue(wayBill.getCalculatedAmount());
		getCurrentViewerContext().
				  getParentContext().getPanel().updateField(calculatedAmountPresentation);
		getCurrentViewerContext().
				  getParentContext().getPanel().updateUIForPresentatorName("calculatedAmount");
	}
	
	/**
	 * 
	 * @return текущий контекст
	 */
	@Override
	public ViewerContext getCurrentViewerContext(){
		// Goes two levels up, because this action's parent context holds the roll, not the
		// waybill.
		return getContext().getParentContext().
		getParentContext();
	}
}
