/*
 * Toolbar action on the waybill list that opens the batch creation form, prefilled with a date
 * taken from the list's current search criteria.
 */
package ru.raltezo.vms.ui.waybillsimple;

import java.util.Calendar;
import java.util.Date;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria;

public class CompleteWayBillBashButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {

		WayBillSimpleSearchCriteria sc = ((WayBillSimpleList)getContext().getParentContext().getObject()).getSearchCriteria();

		// The date is picked in order of precedence: the filter's upper bound, then its lower
		// bound, then the current moment, so the form always gets a non-null date.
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

		CompleteWayBillBashForm form = new CompleteWayBillBashForm(cal
				.getTime());
		// The new page is opened with the form as its bean and this action's context as its
		// parent.
		getContext().getPresentator().getViewer().getFactory().newPage(
				CompleteWayBillBashForm.class, CompleteWayBillBashForm.class,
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
