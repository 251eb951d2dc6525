package ru.raltezo.vms.ui.waybill;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

/**
 * Shows regularity codes as strings; codes 0 and 2 both display as "0".
 */
public class RegularityRunRegularityViewer<T> extends EnumerationViewer<T> {

	/**
	 * Static, so every new viewer rebuilds the shared map and the nested cell viewer reads
	 * whichever instance filled it last.
	 */
	private static Map<Integer, String> map; 
	
	/** Code last passed to setValue, kept so that a shared display value maps back to it. */
	private Object code;

	public RegularityRunRegularityViewer(UIFactory<T> factory) {
		super(factory);
		// displayed value for each regularity code
		map = new HashMap<Integer, String>();
		map.put(0, "0");
		map.put(1, "1");
		map.put(2, "0");
		map.put(3, "-1");
	}

	protected List<?> getDirectoryItems() {
		// Yields the duplicates too, so "0" is offered twice in the list.
		return new ArrayList<String>(map.values());
	}

	@Override
	public Object getValue() {
		String str = (String) super.getValue();
		if (code != null && str != null && str.equals(map.get(code))) {
			return code;
		}
		// Otherwise HashMap key order decides which code is returned for "0"; with Integer keys
		// 0 comes before 2.
		for (Integer key : map.keySet()) {
			if (map.get(key).equals(str)) {
				return key;
			}
		}
		return null;
	}

	@Override
	public void setValue(Object obj) {
		code = obj;
		if (obj == null) {
			super.setValue(null);
			return;
		}
		// A code missing from the map shows as null.
		super.setValue(map.get(obj));
	}


	/**
	 * Table cell renderer that uses the same code-to-text map as the editor.
	 */
	public static class RegularityRunRegularityCellViewer<T> extends DefaultTableCellViewer<T> {

		public RegularityRunRegularityCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		
		
		@Override
		public void setValue(Object obj) {
			super.setValue(map.get(obj));
		}
		
	}
	
	
	public Class getTableCellViewerClass() {
		return RegularityRunRegularityCellViewer.class;
	}

}
