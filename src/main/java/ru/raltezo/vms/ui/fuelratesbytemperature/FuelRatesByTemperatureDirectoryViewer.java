/*
 * Lets a directory field pick a fuel-rate-by-temperature record. The field and its table cells
 * show the record's identifier, and quick-search text is written into the typed search criteria.
 * The button opens the list page in its "filterInList" view with the field's current value
 * selected. The list object is created on the first press and kept in a field, so later presses
 * reopen the same list.
 */
package ru.raltezo.vms.ui.fuelratesbytemperature;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.FuelRatesByTemperatureSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.FuelRatesByTemperatureExt;

public class FuelRatesByTemperatureDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	/**
	 * Null until the first button press, then reused for every later press.
	 */
	FuelRatesByTemperatureList list;

	@SuppressWarnings("unchecked")
	public Class getTableCellViewerClass() {
		return FuelRatesByTemperatureDirectoryCellViewer.class;
	}

	public static class FuelRatesByTemperatureDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

		public FuelRatesByTemperatureDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			// A null cell shows an empty string; any other value must be a
			// FuelRatesByTemperatureExt or the cast throws ClassCastException.
			super.setValue(object == null ? "" : ((FuelRatesByTemperatureExt) object).getIdentifierFuelRatesByTemperature());
		}
	}

	public FuelRatesByTemperatureDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setContentClass(Class<?> cls) {
		// The argument is ignored, so the content class stays FuelRatesByTemperatureExt whatever
		// the caller passes.
		super.setContentClass(FuelRatesByTemperatureExt.class);
	}

	@Override
	public String objectToString(Object o) {
		if (o == null)
			return super.objectToString(o);
		return ((FuelRatesByTemperatureExt) o).getIdentifierFuelRatesByTemperature();
	}

	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
		( (FuelRatesByTemperatureSearchCriteria) sc).setQuickSearch(value);
		return sc;
	}

	public void buttonActionPerfomed() {
		try {
			if (list == null)
				list = new FuelRatesByTemperatureList();
			getFactory().newPage(FuelRatesByTemperatureExt.class, FuelRatesByTemperatureList.class, list, getViewerContext(), "filterInList");
			Object o = getValue();
			((ObjectUIList) list.getItems()).setSelection(o);
		} catch (Exception e) {
			// Any failure, including one thrown by the list constructor, is only logged under the
			// ExtendedDirectoryViewer logger name.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
		}
	}

}
