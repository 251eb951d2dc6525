/*
 * Change handler on the date and subdivision fields of the waybill-creation form that keeps the
 * proposed starting number in step with them. It snapshots the form's date and subdivision ids,
 * pushes the edited field into the form object through updateField, and reads both again. When
 * either one changed, it asks the service for the current maximum number. That maximum covers all
 * waybills for the date, or only the chosen subdivisions up to that date. The maximum plus one is
 * written into the form, and only the "num" field is redrawn.
 */
package ru.raltezo.vms.ui.waybill;

import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.ws.objects.vms.WayBillSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WayBill;

public class ChangeDateOrSubdivisionFromCreateWaybill extends ActionCalculatedObject {
	WayBillWSProxy proxy = (WayBillWSProxy)CurrentProxyFactory.getProxy(WayBill.class);
	
	@Override
	public void actionPerformed(Object message) {
		// Every link of the context chain must be present, otherwise the handler does nothing.
		if ((getContext()!=null)&& (getContext().getParentContext()!=null) && (getContext().getParentContext().getPanel()!= null)
						&& (getContext().getParentContext().getPanel().getObject() != null) )  {
			// The old values are read before updateField, and that is what makes the before/after
			// comparison possible.
			Date oldDate = ((CreateWayBillForm) getContext().getParentContext().getPanel().getObject()).getCreateDate();
			Long[] oldSubdivId = ((CreateWayBillForm) getContext().getParentContext().getPanel().getObject()).getIdList();
			FieldPresentation fp = getContext().getPresentator();
			getContext().getParentContext().getPanel().updateField(fp);
			Date date = ((CreateWayBillForm) getContext().getParentContext().getPanel().getObject()).getCreateDate();
			Long[] subdivId = ((CreateWayBillForm) getContext().getParentContext().getPanel().getObject()).getIdList();
			// A field cleared to null never triggers a recount; the previous number stays.
			if (
					(date!= null && !date.equals(oldDate))
					||
					(subdivId != null && !subdivId.equals(oldSubdivId))
					
			) {
				
				Integer num = null;
					if (subdivId==null) {
						num = proxy.getMaxNumber(InitializedVariable.context, date);
					}
					else {
						WayBillSearchCriteria wbSc = new WayBillSearchCriteria();
						wbSc.setSubdivisionIdList(subdivId);
						wbSc.setWaybillDateTill(date);
						num = proxy.getMaxNumberForSubdivision(InitializedVariable.context, wbSc);
					}
				// Example: a returned maximum of 7 gives 8, and a null result becomes 1 and then 2
				// after the increment.
				if (num== null) {
					num = new Integer(1);
				}
				num = num+1;
				((CreateWayBillForm) getContext().getParentContext().getPanel().getObject()).setNum(num);
				getContext().getParentContext().getPanel().updateUIForPresentatorName("num");
			}

		}

		
	}

}
