/*
 * Groups map entry keys into a filter holding two typed arrays, value keys and date-range keys,
 * plus an Integer inversion setting. getInstance splits a mixed MapEntryKey array into the two
 * typed arrays, and retrieveKeys merges them back with values first, then date ranges. Order is
 * kept within each kind but not across the two kinds.
 */
package ru.branerix.ws.objects.cartography;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.branerix.ws.objects.cartography.entities.MapEntryKey;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyDateRange;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;

public class MapEntryKeyFilter implements java.io.Serializable{

	private static final long serialVersionUID = -818868187486984051L;
	
	private MapEntryKeyValue[] values;
	private MapEntryKeyDateRange[] dateRanges;
	private Integer invertion;
	@Override
	public String toString() {
		return "MapEntryKeyFilter {values = "
				+ Arrays.toString(values) + ", dateRanges = "
				+ Arrays.toString(dateRanges) + ", invertion = "
				+ invertion + "}";
	}

	public MapEntryKeyFilter(){
		
	}
	
	public MapEntryKeyValue[] getValues() {
		return values;
	}
	public void setValues(MapEntryKeyValue[] values) {
		this.values = values;
	}
	public MapEntryKeyDateRange[] getDateRanges() {
		return dateRanges;
	}
	public void setDateRanges(MapEntryKeyDateRange[] dateRanges) {
		this.dateRanges = dateRanges;
	}
	
	
	/**
	 * Returns null, not an empty array, when both arrays are null or empty; for values [v1, v2]
	 * and dateRanges [d1] the result is [v1, v2, d1].
	 */
	public MapEntryKey[] retrieveKeys(){
		
		List<MapEntryKey> res = new ArrayList<MapEntryKey>();
		if(values != null && values.length > 0){
			res.addAll(Arrays.asList(values));
		}
		if(dateRanges != null && dateRanges.length > 0){
			res.addAll(Arrays.asList(dateRanges));
		}
		
		
		return res.isEmpty() ? null :res.toArray(new MapEntryKey[res.size()]);
		
	}
	
	/**
	 * For null or empty input it returns a filter with both arrays null and inversion unset. Any
	 * key that is not a MapEntryKeyValue is cast to MapEntryKeyDateRange, so a key of another
	 * subtype throws ClassCastException. A null element also takes the else branch and is added to
	 * the date ranges as null, since casting null succeeds.
	 */
	protected final static MapEntryKeyFilter getInstance(MapEntryKey[] keys){
		
		MapEntryKeyFilter f = new MapEntryKeyFilter();
		
		if(keys == null || keys.length == 0){
			return f;
		}
		
		List<MapEntryKeyValue> values = new ArrayList<MapEntryKeyValue>();
		List<MapEntryKeyDateRange> dateRanges = new ArrayList<MapEntryKeyDateRange>();
		
		for(MapEntryKey key:keys){
			if(key instanceof MapEntryKeyValue){
				MapEntryKeyValue v = (MapEntryKeyValue)key;
				values.add(v);
			}else {
				dateRanges.add((MapEntryKeyDateRange)key);
			}
		}
				
		// Each array is set only when non-empty, so a kind with no keys stays null, which
		// retrieveKeys also treats as absent.
		if(!values.isEmpty()){
			f.setValues(values.toArray(new MapEntryKeyValue[values.size()]));
			}
		if(!dateRanges.isEmpty()){
			f.setDateRanges(dateRanges.toArray(new MapEntryKeyDateRange[dateRanges.size()]));
			}
		
		
		return f;
	}

	public Integer getInvertion() {
		return invertion;
	}

	public void setInvertion(Integer invertion) {
		this.invertion = invertion;
	}
	
}
