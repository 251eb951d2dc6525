/*
 * Converts between two integer codes, 0 and 1, and their text labels for a bean-viewer enumeration
 * editor. The constructor fills a static map, the editor offers the map's labels as choices,
 * setValue shows the label for a code, and getValue searches back from the chosen label to its
 * code. The nested table cell viewer does the same code-to-label lookup through the same map.
 */
package ru.raltezo.vms.ui.issuedpasswordsystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class StatusIssueViewer <T>  extends EnumerationViewer<T>{
     
	/**
	 * Static, so it is shared by every instance and by the cell viewer, and each constructor call
	 * replaces it with a new map.
	 */
	private static Map<Integer, String>map;

	@Override
	public Class getTableCellViewerClass() {
		return StatusIssueTableCellViewer.class;
	}


	public static class StatusIssueTableCellViewer  <T> extends DefaultTableCellViewer<T>{
		public StatusIssueTableCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		@Override
		public void setValue(Object object){
			// Looks up the code in the shared map, so a code with no entry is shown as null.
			Object o=map.get(object);
			super.setValue(o);
		}
	}

	public StatusIssueViewer(UIFactory<T> factory){
		super(factory);
		map = new HashMap<Integer, String>();
		map.put(0, "не выдан");
		map.put(1, "выдан");
	}

	@Override
	protected List<?> getDirectoryItems() {
		// The choices are the labels, not the codes.
		return new ArrayList<Object>(map.values());
	}

	@Override
	public Object getValue() {
		String s = (String) super.getValue();
		Iterator<Integer> iterator = map.keySet().iterator();
		Integer i;
		while (iterator.hasNext()){
			i = iterator.next();
			// Compares each label with the selected text; no match, including a null selection,
			// returns null.
			if (map.get(i).equals(s))
				return i;
		}
		return null;
	}

	@Override
	public void setValue(Object object) {
		if (object == null){
			super.setValue(null);
			return;
		}

		super.setValue(map.get(object));
	}
}
