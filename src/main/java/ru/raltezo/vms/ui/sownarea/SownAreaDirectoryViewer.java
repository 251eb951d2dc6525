/*
 * Lets a form field pick a sown area by name. The field text and table cells show the name, with
 * null shown as an empty string, and quick-search text becomes the name criterion. The content
 * class is fixed to SownAreaExt whatever class is passed.
 */
package ru.raltezo.vms.ui.sownarea;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.SownAreaSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.SownAreaExt;

public class SownAreaDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	public Class getTableCellViewerClass() {
		return SownAreaDirectoryCellViewer.class;
	}

	public static class SownAreaDirectoryCellViewer<T> extends
			DefaultTableCellViewer<T> {
		public SownAreaDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		public void setValue(Object object) {
			super.setValue(object == null ? "" : ((SownAreaExt) object).getName());
		}
	}

	public SownAreaDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	/**
	 * sc must be a SownAreaSearchCriteria; it is changed in place and returned, not copied.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,
			String quickSearch) {
		((SownAreaSearchCriteria) sc).setName(quickSearch);
		return sc;
	}
	
	@Override
	public void setContentClass(Class<?> cl) {
		super.setContentClass(SownAreaExt.class);
	}

	@Override
	public String objectToString(Object value) {
		if (value == null) {
			return "";
		}
		return ((SownAreaExt) value).getName();
	}

}
