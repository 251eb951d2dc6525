/*
 * Edits an integer filter type through a two-item enumeration that shows texts for codes 0 and 1.
 * The static map, rebuilt by each constructor, is shared with the table cell viewer. setValue
 * turns a code into its text, and getValue searches the map for the code of the selected text.
 */
package ru.raltezo.vms.ui.transport.calibration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class TypeFilterViewer<T> extends EnumerationViewer<T> {

    private static Map<Integer, String> map;

    public Class getTableCellViewerClass() {
        return TypeFilterTableCellViewer.class;
    }

    public static class TypeFilterTableCellViewer<T> extends DefaultTableCellViewer<T> {
        public TypeFilterTableCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        public void setValue(Object object) {
            // A code missing from the map, including null, shows as null.
            Object obj = map.get(object);
            super.setValue(obj);
        }

    }

    public TypeFilterViewer(UIFactory<T> factory) {
        super(factory);
        map = new HashMap<Integer, String>();
        map.put(0, "последовательный");
        map.put(1, "коридорный");
    }

    protected List<?> getDirectoryItems() {
        return new ArrayList<String>(map.values());
    }


    /**
     * Reverse lookup by text, so the selected text for code 1 comes back as 1; text not in the map
     * gives null.
     */
    public Object getValue() {
        String s = (String) super.getValue();
        for (Integer i : map.keySet()) {
            if (map.get(i).equals(s)) {
                return i;
            }
        }
        return null;
    }

    @Override
    public void setValue(Object object) {
        if(object == null){
            super.setValue(null);
            return;
        }
        Object obj = map.get(object);
        super.setValue(obj);
    }
}
