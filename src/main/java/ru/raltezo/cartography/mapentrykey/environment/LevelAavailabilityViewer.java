/*
 * Enumeration viewer that shows an integer availability level as a label: 0 "not equipped", 1
 * "partially equipped", 2 "equipped". The label map is static and refilled by each constructor,
 * and the nested table cell viewer reads the same map. getValue turns the selected label back into
 * its integer key.
 */
package ru.raltezo.cartography.mapentrykey.environment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class LevelAavailabilityViewer <T> extends EnumerationViewer<T>{

    /**
     * Static, so it is shared by all instances and the cell viewer; it is null until a viewer has
     * been constructed.
     */
    private static Map<Integer, String> map;

public Class getTableCellViewerClass() {

    return LevelAavailabilityTableCellViewer.class;

}
public static class LevelAavailabilityTableCellViewer<T> extends DefaultTableCellViewer<T>{
        public LevelAavailabilityTableCellViewer(UIFactory<T> factory) {
            super(factory);
        }
    
    @Override
    public void setValue(Object arg0) {
    	
        // Values outside 0 to 2 find no label and the cell is given null.
        super.setValue(map.get(arg0));
    }
    
    }


     public LevelAavailabilityViewer(UIFactory<T> factory) {
         super(factory);
        map = new HashMap<Integer, String>();
        map.put(0, "не оборудовано");
        map.put(1,  "частично оборудовано");
        map.put(2,  "оборудовано");
    }
protected List<?> getDirectoryItems() {
// The choice list offers the labels, not the integers.
return new ArrayList<String>(map.values());
}

 @Override
    public Object getValue() {
	 String s = (String)super.getValue( );
	 	// Reverse lookup by label; a label not in the map, or no selection, gives null.
	 	for(Integer i : map.keySet()){
		     if(map.get(i).equals(s))
		      return i;
     }
     return null;
    }
 
 @Override
    public void setValue(Object arg0) {
    	if(arg0==null)
    		super.setValue(null);
    	else
    		super.setValue(map.get(arg0));
    }

}
