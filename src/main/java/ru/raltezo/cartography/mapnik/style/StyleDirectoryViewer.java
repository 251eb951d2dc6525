/*
 * Directory field that lets the user pick a style. It shows each StyleExt by its full name, both
 * in the field and in table cells, and passes typed text to the search as a quick-search value.
 * Its button opens the style list in its filterInList view, whose OK and Cancel actions make the
 * choice.
 */
package ru.raltezo.cartography.mapnik.style;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.ext.StyleExt;

public class StyleDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	public StyleDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	public Class getTableCellViewerClass() {
		return StyleDirectoryCellViewer.class;
	}

	/**
	 * The argument is ignored, so the content class is StyleExt whatever the caller passes.
	 */
	@Override
	public void setContentClass(Class<?> clazz) {
		super.setContentClass(StyleExt.class);
	}

	public String objectToString(Object obj) {
		// A null value falls back to the superclass text instead of calling getFullName.
		if (obj == null)
			return super.objectToString(obj);
		else
			return ((StyleExt) obj).getFullName();
	}

	public static class StyleDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
		public StyleDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		/**
		 * A null cell shows as an empty string rather than going through getFullName.
		 */
		public void setValue(Object value) {
			super.setValue
				(value == null ? "" : ((StyleExt) value).getFullName());
		}
	}

	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
		((AbstractMapnikEntrySearchCriteria) (Object) sc).setQuickSearch(value);
		return sc;
	}

	/**
	 * A failure to open the page is only logged, under the ExtendedDirectoryViewer logger,
	 * together with the presentation class name.
	 */
	public void buttonActionPerfomed() {
		try {
			Object obj = new StyleList();
			getFactory().newPage(StyleExt.class,
					StyleList.class,
					obj,
					getViewerContext(),
					"filterInList");
		} catch (Exception e) {
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).
			severe("Can't create directory presentation " +
					getPresentationClass().getName());
		}
	}

}
