/*
 * Editor and table cell viewer that show integer action codes of a change log as text labels. One
 * static map, filled on first use by the constructor or by getCurrentValue, turns codes into
 * labels. setValue and the cell viewer turn codes into labels; getValue turns the selected label
 * back into its code.
 */
package ru.raltezo.vms.ui.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class TypeActionChangLogViewer<T> extends EnumerationViewer<T>  { 
	/**
	 * Shared by every instance and the static helpers; stays null until setMapValue runs.
	 */
	private static Map<Integer, String> map;
	
    public Class getTableCellViewerClass() {
        return TypeActionChangLogTableCellViewer.class;
    }
    
    public static class TypeActionChangLogTableCellViewer<T> extends DefaultTableCellViewer<T> {

        public TypeActionChangLogTableCellViewer(UIFactory<T> parentFactory) {
            super(parentFactory);
        }

        @Override
        public void setValue(Object value) { 
        	// Codes missing from the map, and null, become null here before display.
        	value = TypeActionChangLogViewer.map.get(value);
            super.setValue(value);
        }
    }
    
    public TypeActionChangLogViewer(UIFactory<T> parentFactory) {
        super(parentFactory);
        // Fills the map once; later instances reuse it.
        if (map==null) {
        	setMapValue();
        }
    }
    
    public static void setMapValue() {
    	// Each call builds a new map, replacing any earlier one.
    	map = new HashMap<Integer, String>();
    	map.put(0, "создание");
    	map.put(1, "редактирование");
    	map.put(20, "установлено 'принято к сведению'");
    	map.put(21, "снято 'принято к сведению'");
    	map.put(30, "установлено 'отмена действия'");
    	map.put(31, "снято 'отмена действия'");
    	map.put(80, "смена приоритетной группы");
    	map.put(99, "удаление");
    }
    
    
    protected List<?> getDirectoryItems() {
        // Copies the labels, so the dropdown lists only the known codes; HashMap gives no fixed
        // order.
        return new ArrayList(map.values());
    }
    
    
    @Override
    public Object getValue() {
        String value = (String) super.getValue();
        Integer rez = null;
        
        // Reverse lookup by linear scan: the first key whose label equals the shown text is
        // returned, e.g. text for code 99 gives 99. Text with no match gives null.
        Iterator<Integer> iter = map.keySet().iterator();
        while (iter.hasNext()) {
        	rez = iter.next();
        	
        	if (map.get(rez).equals(value))
        		return rez;
        }
        
        return null;
    }
    
    @Override
    public void setValue(Object value) {
    	if (value == null)
    		super.setValue(null);
    	else
    		super.setValue(map.get(value));
    }
    
    public static String getCurrentValue(Integer key) {
    	if (map==null) {
        	setMapValue();
        }
    	String rez = map.get(key);
    	// Unknown keys give an empty string instead of null, so callers can use the result
    	// directly.
    	if (rez==null)
    		rez = "";
    	return rez;
    }


}
