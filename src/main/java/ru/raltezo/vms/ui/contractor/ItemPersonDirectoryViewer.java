/*
 * Directory field of Person objects whose choices are supplied from outside through
 * setDirectoryItems rather than loaded by the field. People are keyed by name in map, and the
 * sorted names go into the inherited itemsMap under the content class name plus key. getValue and
 * setValue translate between the stored name and the Person.
 */
package ru.raltezo.vms.ui.contractor;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.ws.objects.vms.entities.Person;

public class ItemPersonDirectoryViewer<T> extends BaseDirectoryViewer<T> {

	@SuppressWarnings("rawtypes")
	public Class getTableCellViewerClass() {
		return ItemPersonDirectoryCellViewer.class;
	}

	public static class ItemPersonDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

		public ItemPersonDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		public void setValue(Object my) {
			super.setValue(my==null?"":((Person)my).getName());
		}

	}

	public ItemPersonDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	protected List<?> getDirectoryItems() {
		// Returns null, so the choices come only from setDirectoryItems.
		return null;
	}
	
	/**
	 * Keyed by name, so two people with the same name collapse into one entry, and the later one
	 * in the array wins.
	 */
	HashMap<String, Person> map = new HashMap<String, Person>();
	
	public void setDirectoryItems(Person[] object) {
		map.clear();
		if (object != null) {
			for(Person ct: object) {
				map.put(objectToString(ct), ct);
			}
		}
		ArrayList<String> list = new ArrayList<String>(map.keySet());
		// Names are sorted in natural String order before being published as choices.
		Collections.sort(list);
		itemsMap.put(getContentClass().getName() + getKey(), list);
		Object o1 = super.getValue();
		// If the current name is not among the new names, the selection is cleared, for example
		// when the list switches to another party's people.
		if (o1 != null)
			if (!list.contains(o1)) setValue(null);
	}
	
	public Object getValue() {
		Object s = super.getValue();
		if(s == null) {
			return null;
		}
		// Returns null if the shown text is not a known name.
		return map.get(s);
	}
	
	public void setValue(Object object) {
		// null clears the text; a Person not found in map leaves the field unchanged.
		if (object == null) super.setValue(null);
		for(String s:map.keySet()) {
			if(map.get(s).equals(object)) {
				super.setValue(s);
				return;
			}
		}
		return;
	}
	
	public String objectToString(Person object) {
		return object.getName();
	}

}
