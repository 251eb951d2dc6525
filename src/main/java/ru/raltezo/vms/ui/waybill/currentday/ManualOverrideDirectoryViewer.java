/*
 * Shows an integer manual-override code as a text label, both in a choice list and in table cells,
 * and turns the chosen label back into its code. The label map is static and rebuilt by every
 * constructor. The nested cell viewer reads the same map, so an outer viewer must be constructed
 * before any cell viewer sets a value.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

/**
 * Справочник ручного переопределения (0 - авто, 1 - ручное)
 */
public class ManualOverrideDirectoryViewer<T> extends EnumerationViewer<T> {

    private static Map<Integer, String> map;

    @SuppressWarnings("rawtypes")
    public Class getTableCellViewerClass() {
        return ManualOverrideDirectionCellViewer.class;
    }

    public static class ManualOverrideDirectionCellViewer<T> extends DefaultTableCellViewer<T> {

        public ManualOverrideDirectionCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public void setValue(Object object) {
            // A value that is not a key in the map, such as 2, is passed on as null.
            super.setValue(map.get(object));
        }
    }

    public ManualOverrideDirectoryViewer(UIFactory<T> factory) {
        super(factory);
        map = new HashMap<Integer, String>();
        map.put(0, "авто");
        map.put(1, "ручное");
    }

    protected List<?> getDirectoryItems() {
        return new ArrayList<String>(map.values());
    }

    @Override
    public Object getValue() {
        String s = (String) super.getValue();
        // Looks the code up by its label; an unmatched or null label gives null.
        for (Integer i : map.keySet()) {
            if (map.get(i).equals(s)) {
                return i;
            }
        }
        return null;
    }

    @Override
    public void setValue(Object object) {
        if (object == null) {
            super.setValue(null);
            return;
        }
        super.setValue(map.get(object));
    }
}
