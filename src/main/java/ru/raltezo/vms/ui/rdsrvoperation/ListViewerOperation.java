/*
 * A directory viewer that shows RDSrvOperation items as their name descriptions. setList maps each
 * description string to its operation and keeps a sorted list of those strings as the directory
 * items. getValue and setValue convert between the selected string and the operation. mapValueData
 * and keys are static, so calling setList on one instance replaces the data for all instances.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import edu.emory.mathcs.backport.java.util.Arrays;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.ws.objects.rds.entities.RDSrvOperation;

public class ListViewerOperation<T> extends BaseDirectoryViewer<T> {

	
	public ListViewerOperation(UIFactory<T> factory) {
		super(factory);
	}
	
	static HashMap<String, RDSrvOperation> mapValueData = new HashMap<String, RDSrvOperation>();

	static List<String> keys = new ArrayList<String>();

	

	List< RDSrvOperation> list ;
	
	public List<  RDSrvOperation> getList() {
		return list;
	}
	
	

	public void setList(List<  RDSrvOperation> list) {
		
		this.list = list;
		
		mapValueData.clear();
		
		keys = new ArrayList<String>();
		if (list != null && list.size() > 0) {
			
			
			 for (RDSrvOperation i : list) {
				// If two operations have the same description, the later one overwrites the
				// earlier. For example, two operations both named "Reboot" give a single key that
				// maps to the second one.
				mapValueData.put(valueToString(i), i);
			}
			// The keys come from the map's distinct entries and are sorted in natural String
			// order.
			keys = Arrays.asList(mapValueData.keySet().toArray(new String[0]));
			Collections.sort(keys);
			 
		}
		
		 // Clears the cache after the rebuild so the viewer reads the new keys.
		 clearCache();
	}
	
	protected List<?> getDirectoryItems() {
		return keys;
	}

	@Override
	public Object getValue() {
		String s = (String) super.getValue();
		if (s == null)
			return null;
		return mapValueData.get(s);
	}

	@Override
	public void setValue(Object object) {
		if (object != null) {
			
			RDSrvOperation i = ( RDSrvOperation) object;
			// Compares operations with equals across all entries. If none matches, the parent's
			// value is left unchanged.
			for (String k : mapValueData.keySet()) {
				if (mapValueData.get(k).equals(i))
					super.setValue(k);
			}
		} else
			super.setValue(null);
	}
	
	public String valueToString(Object value) {
		if (value == null)
			return "";
		RDSrvOperation i = (RDSrvOperation) value;
		// getName() must be non-null, since its description becomes the display key.
		return i.getName().getDescription();

	}
	

}
