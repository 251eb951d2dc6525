/*
 * Shows the key values of the first MapEntryKeyFilter in an array as an editable list of
 * MapEntryKeyValue rows. It writes the edited rows back into that same filter.
 */
package ru.raltezo.cartography.exportimport.viewer;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.cartography.MapEntryKeyFilter;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;

public class MapEntryKeyFilterViewer<T> extends ListViewer<T> {

    /**
     * Only element 0 is used; any further filters pass through unchanged.
     */
    MapEntryKeyFilter[] value;

    public MapEntryKeyFilterViewer(UIFactory<T> factory) {
        super(factory);
    }

    public Class<?> getContentClass() {
        return MapEntryKeyValue.class;
    }

    public Object getValue() {
        MapEntryKeyValue[] items = (MapEntryKeyValue[]) super.getValue();
        // Covers getValue being called before any setValue.
        if (value == null) value = new MapEntryKeyFilter[]{new MapEntryKeyFilter()};

        value[0].setValues(items);
        return value;
    }

    public void setValue(Object object) {
        value = (MapEntryKeyFilter[]) object;
        // Null or empty input is replaced by one new filter, so value[0] always exists.
        if (value == null || value.length == 0) value = new MapEntryKeyFilter[]{new MapEntryKeyFilter()};
        setListClass(MapEntryKeyValue[].class);
        super.setValue(value[0].getValues());
    }
}
