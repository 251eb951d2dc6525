/*
 * Keeps template parameters in two maps, position to name and lowercased name to value, both with
 * a leading "$" removed. addParameter updates both maps. Names are matched ignoring case, and a
 * parameter whose position is missing or held by another name is placed after the highest existing
 * position.
 */
package ru.branerix.frc.xls.schema;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

public class ParameterTemplateSchema {
	// индекс параметра в шаблоне - имя параметра 
	private HashMap <Integer, String> rowIndexToName = new HashMap <Integer, String> ();
	// имя параметра - значение
	private HashMap <String, String> nameToValue = new HashMap <String, String> ();
	
	/**
	 * -1 is a sentinel meaning "place after the last position", not a real row index.
	 */
	private final static Integer maxRowIndex = -1;
	
	private Integer addToRowIndexToNameMap (Integer rIndex, String name) {
		if ( name != null && name.startsWith("$")) {
			name = name.substring(1);
		}
		
		// Without an index, a name already present keeps its position, and an unknown name is
		// appended.
		if ( rIndex == null ) {
			rIndex = getIndexByName(name);
			if ( rIndex == null ) {
				rIndex = maxRowIndex;
			}
		} else {
			if (!rowIndexToName.containsKey(rIndex)) {
				rowIndexToName.put(rIndex, name);
			} else {
				String conflictedName = rowIndexToName.get(rIndex);
				if (conflictedName == null) {
					// значение null можно перекрывать
					rowIndexToName.put(rIndex, name);
				} else {
					// The same name in a different case keeps the index and the stored spelling; a
					// different name is moved to the end.
					if ( !conflictedName.equalsIgnoreCase(name)) {
						rIndex = maxRowIndex;
					}
				}
			}
		}
		
		// индекс не определен или занят другим именем - ставим параметр после последнего
		if (rIndex == maxRowIndex || rIndex.equals(maxRowIndex)) {
			// Example: with positions {3, 5}, adding "B" at 3 where "A" sits gives max 5 and index
			// 6; with an empty map the new index is 1.
			Integer max = (rowIndexToName.size() > 0) ? Collections.max(rowIndexToName.keySet()) : 0;			
			rIndex = max + 1;
			rowIndexToName.put( rIndex, name);			
		}
		
		return rIndex;
	}

	// поиск индекса по имени без учета регистра
	private Integer getIndexByName (String name) {
		Integer res = null;
		if (name != null) {
			for (Integer n : rowIndexToName.keySet()) {
				// The loop does not stop at a match, so if two positions hold the same name
				// ignoring case, the last one in the map's iteration order is returned.
				if ( name.equalsIgnoreCase(rowIndexToName.get(n)))
					res = n;
			}
		}
		return res;
	}
	
	private void addToNameToValueMap (String name, String value) {
		if (name != null) {
			if ( name.startsWith("$") ) 
				name = name.substring(1);
			// A missing value is stored as an empty string.
			if (value == null)
				value = "";
			nameToValue.put(name.toLowerCase(), value);
		}
	}
	
	public void addParameter (Integer rIndex, String name, String value) {
		addToRowIndexToNameMap(rIndex, name);
		addToNameToValueMap (name, value);
	}
	
	public Collection <String> getParameterNameSet () {
		return rowIndexToName.values();
	}
	
	public Integer getParameterIndex (String name) {
		if ( name != null ) {
			for (Integer key : rowIndexToName.keySet()) {
				if (rowIndexToName.get(key).equalsIgnoreCase(name)) 
					return key;				
			}
		}				
		// -1 means the name has no position.
		return -1;
	}
	
	public String getValueByName (String name) {
		// Lookup uses the lowercased name, which must not carry "$". An unknown name gives the
		// text "null" through String.valueOf, and a null name throws NullPointerException.
		return String.valueOf(nameToValue.get(name.toLowerCase()));
	}
	
	
}
