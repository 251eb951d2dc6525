/*
 * Shows a two-entry integer code as a text label, both in an enumeration editor and in table
 * cells, and turns the chosen label back into its code. One static map holds the code-label pairs
 * and is shared by every instance and by the static getCurrentValue. The map is filled lazily by
 * whichever runs first: the constructor or getCurrentValue.
 */
package ru.raltezo.vms.ui.information;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class DataTypeViewer<T> extends EnumerationViewer<T> {

    /**
     * Maps codes 0 and 1 to labels. Each setMapValue call replaces it with a fresh map.
     */
    private static Map<Integer, String> map;

    public Class getTableCellViewerClass() {
        return DataTypeCellViewer.class;
    }

    public static class DataTypeCellViewer<T> extends DefaultTableCellViewer<T> {
        public DataTypeCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        /**
         * Shows the label for a code. A code that is not in the map, or a null code, gets null
         * from the HashMap lookup.
         */
        public void setValue(Object object) {
            super.setValue(map.get(object));
        }
    }

    public DataTypeViewer(UIFactory<T> factory) {
        super(factory);
        if (map == null) {
            setMapValue();
        }
    }

    public static void setMapValue() {
        map = new HashMap<Integer, String>();
        map.put(0, "создан");
        map.put(1, "изменен");
    }

    protected List<?> getDirectoryItems() {
        return new ArrayList<String>(map.values());
    }

    /**
     * Finds the code by scanning the keys for a matching label, so the label stored under 1
     * returns 1. A null or unknown label matches nothing, and the method returns null.
     */
    public Object getValue() {
        String dataType = (String) super.getValue();
        Integer itype;
        for (Iterator i = map.keySet().iterator(); i.hasNext();) {
            itype = (Integer) i.next();
            if (map.get(itype).equals(dataType))
                return itype;
        }
        return null;
    }

    public void setValue(Object object) {
        if (object == null) {
            super.setValue(null);
        } else
            super.setValue(map.get(object));
    }

    /**
     * Unlike setValue, this falls back to an empty string for a missing key, so key 5 or null
     * gives "".
     */
    public static String getCurrentValue(Integer key) {
        if (map == null) {
            setMapValue();
        }
        String rez = map.get(key);
        if (rez == null) {
            rez = "";
        }
        return rez;
    }
}
