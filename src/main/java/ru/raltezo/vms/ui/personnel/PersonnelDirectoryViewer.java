/*
 * Lookup viewer for personnel. Its content class is always PersonnelExt, and the text typed into
 * the lookup becomes the tab-number filter. Each entry is shown by its getFam value, both in table
 * cells and as plain text.
 */
package ru.raltezo.vms.ui.personnel;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.PersonnelSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.PersonnelExt;

public class PersonnelDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {
	
	public Class getTableCellViewerClass() {
		return PersonnelDirectoryCellViewer.class;
	};
	
	public static class PersonnelDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{

		public PersonnelDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {												
			// A null row renders as an empty string; any other value must be a PersonnelExt, or
			// the cast throws.
			super.setValue(object==null?"":((PersonnelExt) object).getFam());
		}
		
	};
	
	public PersonnelDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {														
		((PersonnelSearchCriteria)sc).setTabNum(value);	
		return sc;
	}
	
	@Override
	public void setContentClass(Class<?> clazz) {												
		// The requested class is ignored, so content stays PersonnelExt whatever a caller passes.
		super.setContentClass(PersonnelExt.class);
	};
	
	@Override
	public String objectToString(Object o) {
		// Null gives an empty string, matching the cell viewer.
		if(o==null) return "";
		return ((PersonnelExt)o).getFam();
	}
		
}
