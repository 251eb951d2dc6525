/*
 * Directory field for picking a disposition plan. The field and its table cells show the plan's
 * name, content is always DispositionPlanExt, and typed text becomes the name filter. The button
 * opens a plan list page under this viewer's context and preselects the current value; that list
 * is created on the first press and reused.
 */
package ru.raltezo.vms.ui.police.dispositionplans;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.police.DispositionPlanSearchCriteria;
import ru.branerix.ws.objects.police.entities.DispositionPlan;
import ru.branerix.ws.objects.police.entities.ext.DispositionPlanExt;

public class DispositionPlanViewer<T> extends FRCAsyncDirectoryViewer<T> {

	public Class getTableCellViewerClass() {
		return DispositionPlanDirectoryCellViewer.class;
	}
	
	public static class DispositionPlanDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{

		public DispositionPlanDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		@Override
		public void setValue(Object object) {
			super.setValue((object==null)?"":((DispositionPlanExt)object).getName());
		}
	}
	
	public DispositionPlanViewer(UIFactory<T> factory) {
		super(factory);
	}

	DispositionPlansList p;
	
	/**
	 * The class passed in is ignored, so the directory always loads the extended plan type.
	 */
	@Override
	public void setContentClass(Class<?> contentClass) {
		super.setContentClass(DispositionPlanExt.class);
	}
	
	@Override
	public String objectToString(Object value) {
		if (value==null){
			return super.objectToString(value);
		}
		return ((DispositionPlan)value).getName();
	}

	/**
	 * sc must be a DispositionPlanSearchCriteria or the cast throws; the same object is changed in
	 * place and returned.
	 */
	public CommonSearchCriteria updateSearchCriteria(
			CommonSearchCriteria sc,
			String name) {
		
		((DispositionPlanSearchCriteria)sc).setName(name);
		
		return sc;
	}
	
	public void buttonActionPerfomed() {
		try {
			if (p == null)
				p = new DispositionPlansList();

			getFactory().newPage(DispositionPlan.class,
									DispositionPlansList.class, 
									p,
									getViewerContext(),
									"filterInList");
			
			Object value = this.getValue();
			((ObjectUIList)p.getItems()).setSelection(value);

			
		} catch (Exception ex) {
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
					"Can't create directory presentation "
							+ getPresentationClass().getName());
		}
	}

	
}
