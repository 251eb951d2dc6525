/*
 * Opens the warrant import form as a new page, preset with a date taken from the warrant list's
 * search criteria.
 */
package ru.raltezo.vms.ui.warrant;

import java.util.Calendar;
import java.util.Date;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.WarrantSearchCriteria;

public class FillingWarrantDBFButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		WarrantSearchCriteria sc = ((WarrantList)getContext().getParentContext().getObject()).getSearchCriteria();
		
		// The end of the searched date range is preferred, then its start, then the current date
		// and time when neither is set.
		Date createDate = sc.getWarrantDateTill(); 
    	if (createDate == null)
    		createDate = sc.getWarrantDateFrom();
    	if (createDate == null){
    		createDate = new Date();
    		Calendar cal = Calendar.getInstance();
    		cal.setTime(createDate);
    		createDate = cal.getTime();
    	}
    	FillingWarrantDBFForm form = new FillingWarrantDBFForm(createDate);
		// The form is passed as the new page's object, together with this action's context.
		getContext().getPresentator().getViewer().getFactory().newPage(FillingWarrantDBFForm.class,FillingWarrantDBFForm.class, form, getContext());    		
	}

	@Override
	public String getHint() {
		return "Импорт нарядов из СБИС";
	}	
	
	@Override
	public String getIcon() {
		return ResourceStrings.btImportTrack;
	}


}
