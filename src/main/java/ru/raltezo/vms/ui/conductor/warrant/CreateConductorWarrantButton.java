/*
 * Toolbar action that opens the bulk warrant-creation form. It picks a starting date from the
 * warrant list's current filter and passes it to a new CreateConductorWarrantForm. That form opens
 * as a new page under the current viewer context.
 */
package ru.raltezo.vms.ui.conductor.warrant;

import java.util.Calendar;
import java.util.Date;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.ConductorWarrantSearchCriteria;

public class CreateConductorWarrantButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		// The parent context's object must be the ConductorWarrantList, whose criteria hold the
		// filter period.
		ConductorWarrantSearchCriteria sc = ((ConductorWarrantList)getContext()
				.getParentContext().getObject()).getSearchCriteria();
		// The date is chosen in order: the filter's till date, then its from date, then tomorrow.
		// For example, with no till date and a from date set, the from date is used.
		Date createDate = sc.getWarrantDateTill(); 
		if (createDate==null)
			createDate = sc.getWarrantDateFrom();		
		if (createDate==null){
			createDate = new Date();
			Calendar cal = Calendar.getInstance();
			cal.setTime(createDate);
			// With no filter dates at all, the date falls back to the current time shifted forward
			// by one day.
			cal.add(Calendar.DATE, 1);
			createDate = cal.getTime();
		}
		CreateConductorWarrantForm form = new CreateConductorWarrantForm(createDate);
		getContext().getPresentator().getViewer().getFactory()
				.newPage(CreateConductorWarrantForm.class, CreateConductorWarrantForm.class, form, getContext());
	}

	@Override
	public String getHint() {
		return "Создать наряды";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btCreateData;
	}

}
