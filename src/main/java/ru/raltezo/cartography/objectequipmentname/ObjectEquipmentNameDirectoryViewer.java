/*
 * Shows ObjectEquipmentName values in an asynchronous directory field and opens a picker list for
 * choosing one. The field and its table cells show an entry by its name. The search criteria carry
 * the typed text as a quick search. The button opens an ObjectEquipmentNameList page under the
 * "filterInList" view key, the list view that carries the OK and Cancel actions.
 */
package ru.raltezo.cartography.objectequipmentname;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.cartography.ObjectEquipmentNameSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.ObjectEquipmentName;

public class ObjectEquipmentNameDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>{
	@SuppressWarnings("rawtypes")
	public Class getTableCellViewerClass() {
		return ObjectEquipmentNameDirectoryCellViewer.class;
	}

	public static class ObjectEquipmentNameDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{

		public ObjectEquipmentNameDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(final Object object) {
			// A null value shows as an empty string; any other value must be an
			// ObjectEquipmentName or the cast throws.
			super.setValue(object==null ? "" : ((ObjectEquipmentName)object).getName());
		}
		
	}

	
	public ObjectEquipmentNameDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setContentClass(Class<?> contentClass) {
		// The passed class is ignored, so the content class stays ObjectEquipmentName whatever the
		// caller asks for.
		super.setContentClass(ObjectEquipmentName.class);
	}
	@Override
	public String objectToString(Object o) {
	    if (o == null)
	    	return super.objectToString(o);
		return ((ObjectEquipmentName)o).getName();
	}

	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,String name){
		((ObjectEquipmentNameSearchCriteria)sc).setQuickSearch(name);
		return sc;
	}		
	
	public void buttonActionPerfomed(){
			try {
				ObjectEquipmentNameList service=new ObjectEquipmentNameList();
				getFactory().newPage(ObjectEquipmentName.class, ObjectEquipmentNameList.class, service, getViewerContext(),"filterInList");
			} catch (Exception e) {
				// Any failure, including ExceptionInConstructor from the list, is only logged and
				// no page opens.
				Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+getPresentationClass().getName());
			}
	}
}
