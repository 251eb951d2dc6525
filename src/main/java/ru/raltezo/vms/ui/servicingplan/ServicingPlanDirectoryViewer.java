/*
 * Lets a form field pick a servicing plan. The field text and each table cell show the plan's
 * identifier, and quick-search text is copied into the search criteria. The button opens a
 * ServicingPlanList page in its "filterInList" view with the current value preselected. The list
 * object is built on the first button press and reused afterwards, so its state carries over
 * between openings.
 */
package ru.raltezo.vms.ui.servicingplan;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.ServicingPlanSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.ServicingPlanExt;

public class ServicingPlanDirectoryViewer<T>
		   extends FRCAsyncDirectoryViewer<T>
{

	public Class getTableCellViewerClass()
	{
		return ServicingPlanDirectoryCellViewer.class;
	}

	public static class ServicingPlanDirectoryCellViewer<T>
			   extends DefaultTableCellViewer<T>
	{
		public ServicingPlanDirectoryCellViewer(UIFactory<T> factory)
		{
			super(factory);
		}

		public void setValue(Object object)
		{
			// Null shows as an empty string; any other value must be a ServicingPlanExt or the
			// cast throws.
			super.setValue(object==null? "": ((ServicingPlanExt) object).getIdentifierServicingPlan());
		}
	}

	public ServicingPlanDirectoryViewer(UIFactory<T> factory){
		super(factory);
	}

	@Override
	public void setContentClass(Class<?> cl) {
		// The passed class is ignored, so the content is ServicingPlanExt whatever the caller asks
		// for.
		super.setContentClass(ServicingPlanExt.class);
	}

	@Override
	public String objectToString(Object value)
	{
		if (value == null){
		  return super.objectToString(value);
		}
		return ((ServicingPlanExt) value).getIdentifierServicingPlan();
	}

	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String quickSearch) {
		((ServicingPlanSearchCriteria)sc).setQuickSearch(quickSearch);
		return sc;
	}

	ServicingPlanList list;

	public void buttonActionPerfomed()
	{
			try{
				if (list == null)
					list = new ServicingPlanList();

				getFactory().newPage(ServicingPlanExt.class,ServicingPlanList.class, list,getViewerContext(),"filterInList");
				Object obj = getValue();
				// mark the current value in the opened list
				((ObjectUIList) list.getItems()).setSelection(obj);
			} catch (Exception e) {
				// Any failure while building or opening the list is only logged, so the button
				// then does nothing visible.
				Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
						  "Can't create directory presentation "+getPresentationClass().getName());
			}

	}
}
