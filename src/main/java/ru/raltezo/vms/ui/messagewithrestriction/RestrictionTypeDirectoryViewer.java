/*
 * Provides a directory picker for RestrictionType entries that loads its data asynchronously. It
 * shows each entry by its description, both in table cells and as text. The content class is
 * always RestrictionType, and the typed text is passed on as the search criteria's quick-search
 * value.
 */
package ru.raltezo.vms.ui.messagewithrestriction;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RestrictionType;

public class RestrictionTypeDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>{
	
	/**
	 * The cell viewer returned here is the nested class below, which renders rows as descriptions.
	 */
	public Class getTableCellViewerClass() {
		return RestrictionTypeDirectoryCellViewer.class;
	}
	
	public static class RestrictionTypeDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{
		public RestrictionTypeDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		
		public void setValue(Object object) {			
			// A null cell shows as an empty string; any other value must be a RestrictionType, or
			// the cast throws.
			super.setValue(object == null ? "" : ((RestrictionType)object).getDescription());
		}
	}

	public RestrictionTypeDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}
	
	public void setContentClass(Class<?> content) {
		// The passed class is ignored, so the content class is always RestrictionType.
		super.setContentClass(RestrictionType.class);
	}
	
	public String objectToString(Object value){
		// A null value falls back to the parent's text; any non-null value must be a
		// RestrictionType.
		if (value==null) { return super.objectToString(value);}		
        return ((RestrictionType)value).getDescription();
	}
	
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String text) {
		((ru.branerix.ws.objects.core.DirectoriesSearchCriteria) sc).setQuickSearch(text);
		// The same criteria object is changed in place and returned; it must be a
		// DirectoriesSearchCriteria, or the cast throws.
		return sc;
		}
}
