/*
 * Shows schedule day templates in a directory cell by their identifier strings. setDirectoryItems
 * maps each identifier to its template and publishes the sorted identifiers into the inherited
 * itemsMap under the content class name plus key. The viewer itself stores only an identifier,
 * which getValue and setValue translate to and from the template object, so setDirectoryItems must
 * run before any template can be selected.
 */
package ru.raltezo.vms.ui.driverscheduleworkday;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.ws.objects.vms.entities.ScheduleDayTemplate;
import ru.branerix.ws.objects.vms.entities.ext.ScheduleDayTemplateExt;

public class ItemDayDirectoryViewer <T>extends BaseDirectoryViewer<T>{

    public Class getTableCellViewerClass(){
    	return ItemDayDirectoryCellViewer.class;
    }
    /**
     * Cell renderer that casts a non-null value to ScheduleDayTemplateExt and shows its
     * identifier; null is shown as an empty string.
     */
    static public class ItemDayDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{

		public ItemDayDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);		
		}

		public void setValue(Object value){
	
	       super.setValue(value==null?"":((ScheduleDayTemplateExt)value).getIdentifierScheduleDayTemplate());
			
		}
    	
    }

	public ItemDayDirectoryViewer(UIFactory<T> factory) {
		super(factory);
		
	}

	@Override
	protected List<?> getDirectoryItems() {
		
		return null;
	}

	// identifier of the day template -> day template
	HashMap <String,ScheduleDayTemplate> map=new HashMap<String, ScheduleDayTemplate>();
	public void setDirectoryItems(ScheduleDayTemplate[] days) {
		map.clear();
		if (days != null) 
			for (ScheduleDayTemplate t : days) map.put(objectToString(t), t);
		ArrayList<String> list = new ArrayList<String>(map.keySet());
		Collections.sort(list);
		itemsMap.put(getContentClass().getName() + getKey(), list);
		Object value = super.getValue();
		// A selected identifier missing from the new list is cleared, so the stored value does not
		// name a template that was dropped.
		if (value != null && !list.contains(value)) {
			setValue(null);
		}
		
	}
	public Object getValue() {
		Object r = super.getValue();
		if (r == null) return null;
		// Returns null when the stored identifier is no longer a key in the map.
		return map.get(r);
	}
	
	public void setValue(Object value) {
		if (value == null) super.setValue(null);
		
		// Compares the value with each mapped template by equals and stores the first matching
		// identifier; a value that matches none leaves the stored value as it was.
		for (String s : map.keySet()) {
			ScheduleDayTemplate t = map.get(s);
			if (t.equals(value)) {
				super.setValue(s);
				return;
			}
		}
		
	}
	public String objectToString(ScheduleDayTemplate object) {
		return ((ScheduleDayTemplateExt)object).getIdentifierScheduleDayTemplate();
	}
	
}
