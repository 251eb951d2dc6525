/*
 * Lets a directory field select geo objects while holding its value as an array of ids. setValue
 * accepts a GeoObject or a Long array, and getValue returns the array. The text shown is the title
 * fetched from the server for a single id, or a count message for several. The button opens a new
 * GeoObject list page in its "filterInList" view.
 */
package ru.raltezo.vms.ui.geoobject;

import java.util.logging.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.vms.GeoObjectWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.geo.GeoObjectSearchCriteria;
import ru.branerix.ws.objects.geo.entities.GeoObject;

public class GeoObjectDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	/**
	 * Holds the field's value; stays null until a value is set, and keeps its last ids when
	 * getValue finds no GeoObject.
	 */
	private Long lID[];

	@SuppressWarnings("unchecked")
	public Class getTableCellViewerClass() {
		return GeoObjectDirectoryCellViewer.class;
	}

	public static class GeoObjectDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

		public GeoObjectDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			super.setValue(object == null ? "" : ((GeoObject) object).getTitle());
		}
	}

	public GeoObjectDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
		((GeoObjectSearchCriteria) sc).setQuickSearch(value);
		return sc;
	}

	@Override
	public void setContentClass(Class<?> cls) {
		super.setContentClass(GeoObject.class);
	}

	@Override
	public Object getValue() {
		Object o = super.getValue();
		if (o instanceof GeoObject) {
			// A GeoObject from the base viewer is turned into a one-element id array; other values
			// leave the previous ids in place.
			lID = new Long[] { ((GeoObject) o).getId() };
		}
		return lID;
	}
	
	@Override
	public void setValue(Object object) {
		if (object instanceof GeoObject) {
			lID = new Long[] { ((GeoObject) object).getId() };
		} else {
			// Any value that is neither a GeoObject nor a Long array throws ClassCastException
			// here; null clears the ids.
			lID = (Long[]) object;
		}
		// lID must be set first, because valueToString reads lID and ignores its argument.
		super.setValue(valueToString(object));
	}
	
	public String valueToString(Object value) {
		if (lID == null) {
			return "";
		}
		// A single id costs a server call to fetch the object; an id the server does not return
		// shows an empty string.
		if (lID.length == 1) {
			GeoObjectWSProxy proxy = (GeoObjectWSProxy) CurrentProxyFactory.getProxy(GeoObject.class);
			GeoObject cont = proxy._universalGetCurrentObject(InitializedVariable.context, lID[0]);
			if (cont != null) {
				return objectToString(cont);
			} else {
				return "";
			}
		} else {
			// With three ids the field shows the count message ending in "(3 шт.)".
			return "Фильтрация по нескольким объектам (" + lID.length + " шт.)";
		}
	}	

	@Override
	public String objectToString(Object o) {
		if (o == null)
			return "";
		return ((GeoObject) o).getTitle();
	}

	public void buttonActionPerfomed() {
		try {
			// A fresh list is built on each press, unlike the cached list in the fuel-rate viewer,
			// and no selection is set on it.
			GeoObjectList list = new GeoObjectList();
			getFactory().newPage(GeoObject.class, GeoObjectList.class, list, getViewerContext(), "filterInList");
		} catch (Exception e) {
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
		}
	}

}
