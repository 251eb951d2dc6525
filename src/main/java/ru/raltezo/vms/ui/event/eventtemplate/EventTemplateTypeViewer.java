/*
 * Shows an integer template type as a text label. The enumeration viewer lists the labels for
 * choice and turns the chosen label back into its key. The table cell viewer shows the same label
 * in list cells.
 */
package ru.raltezo.vms.ui.event.eventtemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class EventTemplateTypeViewer<T> extends EnumerationViewer<T>{
	/**
	 * The map is static and refilled by every constructor. The cell viewer reads it, so it holds
	 * labels only after at least one EventTemplateTypeViewer has been built.
	 */
	private static Map<Integer, String> map;

	public Class getTableCellViewerClass() {
		return EventTemplateTypeCellViewer.class;
	}
	public static class EventTemplateTypeCellViewer<T> extends DefaultTableCellViewer<T> {

        public EventTemplateTypeCellViewer( UIFactory<T> factory ) {
            super( factory );
        }

        @Override
        public void setValue( Object object )
        {
            super.setValue( map.get( object ) );
        }
    }
	public EventTemplateTypeViewer(UIFactory<T> factory) {
		super(factory);
		map = new HashMap<Integer, String>();
		map.put(0, "простое условие");
		map.put(1, "плагин");
		map.put(2, "серверный метод");
	}
	protected List<?> getDirectoryItems() {
		// Choices come in HashMap value order, which is not guaranteed to follow the keys.
		List<String>listS = new ArrayList<String>(map.values());
		return listS;
	}
	@Override
	public Object getValue() {
		String s = (String)super.getValue();
		// Reverse lookup by label; a label not in the map, or a null value, yields null.
		for(Integer i:map.keySet()){
			if(map.get(i).equals(s)){
				return i;
			}
		}
		return null;
	}
	
	@Override
	public void setValue(Object object) {
		if(object==null){
			super.setValue(null);
		}else{
			super.setValue(map.get(object));
		}
	}
	

}
