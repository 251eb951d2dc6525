/*
 * Keeps template parameters in two maps: row index to name, with the name's case as given, and
 * lowercased name to value. addParameter updates both maps, and each strips a leading "$" from the
 * name. Lookups by name ignore case.
 */
package ru.branerix.frc.report.builder.xls.schema;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

public class ParameterTemplateSchema {
    private HashMap<Integer, String> rowIndexToName = new HashMap<Integer, String>();
    private HashMap<String, String> nameToValue = new HashMap<String, String>();
    private static final Integer maxRowIndex = -1;

    /**
     * Resolves the row slot for a name. With no index, the name's existing row is reused if there
     * is one; otherwise the name goes after the highest row. With an index that is free or holds a
     * null name, the name is stored there. If the index holds the same name ignoring case, it is
     * kept. If it holds a different name, this name goes after the highest row. Example: with
     * {2:"a"}, adding "b" at 2 stores "b" at 3.
     */
    private Integer addToRowIndexToNameMap(Integer rIndex, String name) {
        if(name != null && name.startsWith("$")) {
            name = name.substring(1);
        }
        if(rIndex == null) {
            rIndex = getIndexByName(name);
            if(rIndex == null) {
                rIndex = maxRowIndex;
            }
        } else {
            if(!rowIndexToName.containsKey(rIndex)) {
                rowIndexToName.put(rIndex, name);
            } else {
                String conflictedName = rowIndexToName.get(rIndex);
                if(conflictedName == null) {
                    rowIndexToName.put(rIndex, name);
                } else  if(!conflictedName.equalsIgnoreCase(name)) {
                    rIndex = maxRowIndex;
                }
            }
        }
        if(rIndex == maxRowIndex || rIndex.equals(maxRowIndex)) {
            // With an empty map, the first appended name lands at row 1.
            Integer max = rowIndexToName.size() > 0 ? Collections.max(rowIndexToName.keySet()) : 0;
            rIndex = max + 1;
            rowIndexToName.put(rIndex, name);
        }
        return rIndex;
    }

    private Integer getIndexByName(String name) {
        Integer res = null;
        if(name != null) {
            for(Integer n : rowIndexToName.keySet()) {
                if(name.equalsIgnoreCase(rowIndexToName.get(n))) {
                    res = n;
                }
            }
        }
        return res;
    }

    public void addToNameToValueMap(String name, String value) {
        if(name != null) {
            if(name.startsWith("$")) {
                name = name.substring(1);
            }
            if(value == null) {
                value = "";
            }
            nameToValue.put(name.toLowerCase(), value);
        }
    }

    public void addParameter(Integer rIndex, String name, String value) {
        addToRowIndexToNameMap(rIndex, name);
        addToNameToValueMap(name, value);
    }

    /**
     * Returns the map's live values view, in HashMap iteration order, which is not guaranteed to
     * follow row numbers.
     */
    public Collection<String> getParameterNameSet() {
        return rowIndexToName.values();
    }

    /**
     * Returns the first matching row and -1 when absent, whereas getIndexByName returns null. A
     * name passed with a leading "$" does not match, since stored names lost that prefix.
     */
    public Integer getParameterIndex(String name) {
        if(name != null) {
            for(Integer key : rowIndexToName.keySet()) {
                if(rowIndexToName.get(key).equalsIgnoreCase(name)) {
                    return key;
                }
            }
        }
        return -1;
    }

    /**
     * name must be non-null. A name never added yields the text "null" through String.valueOf, and
     * a leading "$" is not stripped here as it is when storing.
     */
    public String getValueByName(String name) {
        return String.valueOf(nameToValue.get(name.toLowerCase()));
    }

}
