/*
 * Directory-style selector for tag-based access sets. It shows each set as its name followed by a
 * mode word in parentheses, and uses the same getIdent text in table cells and in objectToString.
 * Content is fixed to GeoAccessByTagsExt, and typed text becomes a quick-search criterion. The
 * button opens GeoAccessByTagsList in its filterInList view so a set can be picked.
 */
package ru.raltezo.cartography.geoaccess.rightsownerlink;

import java.util.logging.Logger;

import ru.raltezo.cartography.geoaccess.tags.GeoAccessByTagsList;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.cartography.GeoAccessByTagsSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.GeoAccessByTags;
import ru.branerix.ws.objects.cartography.entities.ext.GeoAccessByTagsExt;

public class GeoAccessByTagsViewer<T> extends FRCAsyncDirectoryViewer<T> {

	public Class getTableCellViewerClass() {
		return GeoAccessByTagsCellViewer.class;
	}

	public static class GeoAccessByTagsCellViewer<T> extends
			DefaultTableCellViewer<T> {

		public GeoAccessByTagsCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			super.setValue(getIdent((GeoAccessByTags) object));
		}

		/**
		 * An inversion of exactly 1 gives the prohibitive word, and any other value, null
		 * included, gives the permissive one. A null object yields an empty string, while a null
		 * name throws on concat.
		 */
		public static String getIdent(GeoAccessByTags obj) {
			if (obj == null)
				return "";
			String n = "разрешительный";
			if (Integer.valueOf(1).equals(obj.getInversion()))
				n = "запретительный";
			return obj.getName().concat(" (").concat(n).concat(")");
		}
	}

	public GeoAccessByTagsViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setContentClass(Class<?> cls) {
		// The class passed in is ignored; the content class is always GeoAccessByTagsExt.
		super.setContentClass(GeoAccessByTagsExt.class);
	}

	public String objectToString(Object o) {
		if (o == null)
			return super.objectToString(o);
		return GeoAccessByTagsCellViewer.getIdent((GeoAccessByTags) o);
	}

	public CommonSearchCriteria updateSearchCriteria(
			CommonSearchCriteria sc, String value) {
		((GeoAccessByTagsSearchCriteria) sc).setQuickSearch(value);
		return sc;
	}
	
	public void buttonActionPerfomed() {
		try {
			GeoAccessByTagsList list = new GeoAccessByTagsList();
			getFactory().newPage(GeoAccessByTagsExt.class,
					GeoAccessByTagsList.class, list, getViewerContext(),
					"filterInList");
		} catch (Exception e) {
			// A failure to create the page is only logged, under the ExtendedDirectoryViewer
			// logger name, and no page opens.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
					"Can't create directory presentation "
							+ getPresentationClass().getName());
		}
	}
}
