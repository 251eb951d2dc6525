/*
 * A directory lookup viewer for officers whose content class is always OfficerExt, whatever is
 * passed in. The typed search text is stored as the criteria's full name. The table cell and
 * objectToString both show getFullName, and null is shown as "".
 */
package ru.raltezo.vms.ui.police.officers;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.police.OfficerSearchCriteria;
import ru.branerix.ws.objects.police.entities.ext.OfficerExt;

public class OfficerDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	public Class getTableCellViewerClass() {
		return OfficerDirectoryCellViewer.class;
	}
	
	public static class OfficerDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{

		public OfficerDirectoryCellViewer(UIFactory<T> factory){
			super(factory);
		}
		
		@Override
		public void setValue(Object object) {
			super.setValue(object==null?"":((OfficerExt) object).getFullName());
		}
		
	}
	
	public OfficerDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,
			String value) {
		((OfficerSearchCriteria)(Object)sc).setFullName(value);
		return sc;
	}

	  @Override
	  public void setContentClass(Class<?> cls) {
	    super.setContentClass(OfficerExt.class);
	  }

	  @Override
	  public String objectToString(Object o) {
	    if (o == null) return "";
	    return ((OfficerExt) o).getFullName();
	  }	
	
}
