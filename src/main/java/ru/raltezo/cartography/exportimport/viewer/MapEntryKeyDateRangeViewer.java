/*
 * Shows the date ranges of the first MapEntryKeyFilter in an array as an editable list of
 * MapEntryKeyDateRange rows. It writes the edited rows back into that same filter.
 */
package ru.raltezo.cartography.exportimport.viewer;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.cartography.MapEntryKeyFilter;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyDateRange;

public class MapEntryKeyDateRangeViewer<T> extends ListViewer<T> {

    /**
     * Only element 0 of this array is ever read or written.
     */
    MapEntryKeyFilter[] value;

    public MapEntryKeyDateRangeViewer(UIFactory<T> factory) {
        super(factory);
    }

    public Class<?> getContentClass() {
        return MapEntryKeyDateRange.class;
    }

    public Object getValue() {
        MapEntryKeyDateRange[] items = (MapEntryKeyDateRange[]) super.getValue();
        // If setValue never ran, a one-filter array is created here so that element 0 exists.
        if (value == null) value = new MapEntryKeyFilter[]{new MapEntryKeyFilter()};

        value[0].setDateRanges(items);
        // Returns the same array instance, with its first filter's date ranges replaced by the
        // list's current rows.
        return value;
    }

    public void setValue(Object object) {
        value = (MapEntryKeyFilter[]) object;
        // Null or empty input becomes a one-filter array, so value[0] below never fails.
        if (value == null || value.length == 0) value = new MapEntryKeyFilter[]{new MapEntryKeyFilter()};
        setListClass(MapEntryKeyDateRange[].class);
        super.setValue(value[0].getDateRanges());
    }
}
