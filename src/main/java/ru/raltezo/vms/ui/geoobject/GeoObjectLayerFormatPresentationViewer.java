/*
 * Shows an integer format code as its name and turns a chosen name back into its code, with 0 as
 * WSDL and 1 as GeoJSON. The code-to-name map is static and shared by every instance. It is filled
 * by the first constructor call or the first getCurrentValue call.
 */
package ru.raltezo.vms.ui.geoobject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class GeoObjectLayerFormatPresentationViewer<T> extends EnumerationViewer<T> {

    private static Map<Integer, String> map;

    public Class getTableCellViewerClass() {
        return GeoObjectLayerFormatPresentationCellViewer.class;
    }

    public static class GeoObjectLayerFormatPresentationCellViewer<T> extends DefaultTableCellViewer<T> {

        public GeoObjectLayerFormatPresentationCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public void setValue(Object object) {
            // Relies on the static map having been filled already; a code with no entry passes
            // null to the cell.
            super.setValue(map.get(object));
        }
    }

    public GeoObjectLayerFormatPresentationViewer(UIFactory<T> factory) {
         super(factory);
         if (map == null) setMapValue();
    }

    public static void setMapValue()
    {
        map = new HashMap<Integer, String>();
        map.put(0, "WSDL");
        map.put(1, "GeoJSON");
    }

    protected List<?> getDirectoryItems() {
        // Offers the names in HashMap iteration order.
        return new ArrayList(map.values());
    }

    @Override
    public Object getValue() {
        // Reverse lookup by name, so "GeoJSON" yields 1 and any name not in the map yields null.
        String value = (String) super.getValue();
        for (Integer presentId : map.keySet())
            if (map.get(presentId).equals(value))
                return presentId;
        return null;
    }

    @Override
    public void setValue(Object object) {
        if (object == null) {
            super.setValue(null);
            return;
        }
        // For example, 0 displays WSDL; a code with no entry passes null to the base viewer.
        super.setValue(map.get(object));
    }

    public static String getCurrentValue (Integer id) {
        if (map == null) setMapValue();
        String rez = map.get(id);
        // An unknown id gives an empty string instead of null.
        if (rez == null) rez = "";
        return rez;
    }
}
