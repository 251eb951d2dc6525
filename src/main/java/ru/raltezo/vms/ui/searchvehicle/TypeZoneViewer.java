/*
 * Provides an enumeration viewer for a zone type that is stored as an Integer code but shown as a
 * text label. A static map from code to label backs all conversions. setValue turns a code into
 * its label, getValue searches the map for the label and returns its code, and the table cell
 * viewer shows the label for a code.
 */
package ru.raltezo.vms.ui.searchvehicle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class TypeZoneViewer<T> extends EnumerationViewer<T> {

    /**
     * Static, so it is shared by every instance and by TypeZoneCellViewer; it is created in the
     * constructor and stays null until a TypeZoneViewer has been built.
     */
    private static Map<Integer, String> map;

    public Class getTableCellViewerClass() {
        return TypeZoneCellViewer.class;
    }

    public static class TypeZoneCellViewer<T>
            extends DefaultTableCellViewer<T> {

        public TypeZoneCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public void setValue(Object object) {
            super.setValue(map.get(object));
        }
    }

    public TypeZoneViewer(UIFactory<T> factory) {
        super(factory);
        map = new HashMap<Integer, String>();
        map.put(2, "Квадрат");
        map.put(3, "Круг");
    }

    protected List<?> getDirectoryItems() {
        return new ArrayList<String>(map.values());
    }

    @Override
    public Object getValue() {
        
            String s = (String) super.getValue();
            Object o = null;
            // This is a linear search by label: the label for 3 gives back 3, while a label not in
            // the map, or null, yields null.
            for (Integer i : map.keySet()) {
                if (map.get(i).equals(s)) {
                    return i;
                }
            }
        return o;

    }

    @Override
    public void setValue(Object object) {
        // null clears the viewer; a code with no label also reaches super as null through map.get.
        if (object == null) {
            super.setValue(null);
        } else {
            super.setValue(map.get(object));
        }
    }
}
