/*
 * Lets a field holding a FontSetExt be shown and chosen from a directory, rendering each font set
 * by its getFullName in both table cells and text. The content class is fixed to FontSetExt,
 * quick-search text goes into the mapnik search criteria, and the button opens a FontSetList page
 * in its filterInList view for picking an entry.
 */
package ru.raltezo.cartography.mapnik.fontset;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.ext.FontSetExt;

public class FontSetDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	public Class getTableCellViewerClass() {
		return FontSetDirectoryCellViewer.class;
	}

	public static class FontSetDirectoryCellViewer<T> extends
			DefaultTableCellViewer<T> {

		public FontSetDirectoryCellViewer(UIFactory<T> UIfactory) {
			super(UIfactory);
		}

		@Override
		public void setValue(Object value) {
			// Null becomes an empty string so an unset cell is blank instead of calling
			// getFullName on null.
			super.setValue(value == null ? "" : ((FontSetExt) value).getFullName());
		}
	}

	public FontSetDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setContentClass(Class<?> contentClass) {
		// The argument is ignored and the parent always gets FontSetExt.
		super.setContentClass(FontSetExt.class);
	}

	@Override
	public String objectToString(Object obj) {
		if (obj == null) {
			return super.objectToString(obj);
		}
		return ((FontSetExt) obj).getFullName();
	}
	
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,String qS) {
		((AbstractMapnikEntrySearchCriteria)sc).setQuickSearch(qS);
		return sc;
	}
	
	public void buttonActionPerfomed() {
		try {
			FontSetList list = new FontSetList();
			getFactory().newPage(FontSetExt.class, FontSetList.class,
					list, getViewerContext(), "filterInList");
		} catch (Exception ex) {
			Logger.getLogger(
					ExtendedDirectoryViewer.class.getName()).severe(
					"Can't create directory presentation "
							+ getPresentationClass().getName());
		}
	}
}
