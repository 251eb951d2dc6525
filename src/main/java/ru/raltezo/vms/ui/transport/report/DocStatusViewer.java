/*
 * Shows a two-value document status as an enumeration. Integer codes 0 and 1 are mapped to their
 * labels through one static map that all instances share. setValue turns a code into its label for
 * display, and getValue turns the chosen label back into its code. The table cell viewer and
 * getCurrentValue use the same map.
 */
package ru.raltezo.vms.ui.transport.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class DocStatusViewer<T> extends EnumerationViewer<T>{
	/**
	 * Filled lazily by the constructor or by getCurrentValue. DocStatusCellViewer reads it
	 * directly, so one of those must run first.
	 */
	private static  Map<Integer, String> map = null;
	
    public Class getTableCellViewerClass() {
    	return  DocStatusCellViewer.class;
    }
    
	public DocStatusViewer(UIFactory<T> uiFactory) {
		super(uiFactory);
		if(map == null){
			setMapValue();
		}
	}
	
	/**
	 * Each call replaces the map with a new one holding the same two entries.
	 */
	static public void setMapValue(){
		map = new HashMap<Integer, String>();
		map.put(0, "новый");
		map.put(1, "обработан");	
	}

	protected List<?> getDirectoryItems() {
        return new ArrayList(map.values());
	}
	
	public Object getValue(){
	    String ss = (String)super.getValue();
	    // Reverse lookup by label. For example, the label of 1 returns 1, and a label that is not
	    // in the map returns null.
	    for (Integer i: map.keySet()) {
	    	if(map.get(i).equals(ss)) return i;
	    }
	    return null;
	}
	
	public void setValue(Object object){
		if(object == null){
			super.setValue(null);
		}
		else{		
			// A code that is not in the map passes null on to the viewer.
			super.setValue(map.get(object));
		}
	}
	
	static public String getCurrentValue(Integer key){
		if(map == null){
			setMapValue();
		}
		// Unknown or null keys give "" instead of null.
		String rez = map.get(key);
		if(rez == null){
			rez = "";
		}
		return rez;
	}
	
    public static class DocStatusCellViewer<T> extends DefaultTableCellViewer<T> {
    	
        public DocStatusCellViewer(UIFactory<T> uiFactory) {
            super(uiFactory);
        }

        public void setValue(Object object) {
        	// Codes that are not in the map show as null.
        	super.setValue(DocStatusViewer.map.get(object));
        }
    }
    


}
