/*
 * Toolbar action on the waybill list that opens the form for creating waybills for a date,
 * prefilled with that date and the next free waybill number. The date comes from the list's search
 * criteria, and the number comes from the waybill web-service proxy.
 */
package ru.raltezo.vms.ui.waybillsimple;

import java.util.Calendar;
import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.WayBillSimpleWSProxy;
import ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;

public class CompleteWayBillSimpleButton extends BeanViewerAction<ViewerContext> {

	@Override
	@SuppressWarnings("unchecked")
	public void actionPerformed(Object message) {

		WayBillSimpleSearchCriteria sc = ((WayBillSimpleList)getContext().getParentContext().getObject()).getSearchCriteria();

		// The same precedence as the batch button applies: the filter's upper bound, then its
		// lower bound, then now, so createDate is never null below.
		Date createDate = sc.getWaybillDateTill();
		if (createDate == null) {
			createDate = sc.getWaybillDateFrom();
		}
		if (createDate == null) {
			createDate = new Date();
		}

		Calendar cal = Calendar.getInstance();
		Calendar calT = Calendar.getInstance();
		cal.setTime(createDate);
		calT.setTime(createDate);
		calT.add(Calendar.DATE, 1);

		// определяю максимальный номер пл из БД на выбранную дату
		WayBillSimpleWSProxy proxy = (WayBillSimpleWSProxy) CurrentProxyFactory
				.getProxy(WayBillSimple.class);

		// The next number is the largest one stored for createDate plus one; for example, a
		// maximum of 12 gives 13, and a null result, with no waybills that day, gives 1.
		Integer num = (proxy
				.getMaxNumber(InitializedVariable.context, createDate));
		if (num == null) {
			num = new Integer(1);
		} else {
			num = num.intValue() + 1;
		}

		CompleteWayBillSimpleForm form = new CompleteWayBillSimpleForm(cal
				.getTime(), num);
		getContext().getPresentator().getViewer().getFactory().newPage(
				CompleteWayBillSimpleForm.class, CompleteWayBillSimpleForm.class,
				form, getContext());
	}

	@Override
	public String getHint() {
		return "Создать путевые листы";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btCreateData;
	}
}
