/*
 * Shows a route direction as a label picked from a fixed list while storing it as an integer code,
 * translating both ways through one static map.
 */
package ru.raltezo.vms.ui.route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class DirectionViewer<T> extends EnumerationViewer<T>{
	/**
	 * The map is static and refilled by every constructor, so the cell viewer and getIdsMap read
	 * the labels set by the most recently created viewer.
	 */
	private static Map<Integer,String> map;
	public DirectionViewer(UIFactory<T> factory) {
		super(factory);
		map=new HashMap<Integer, String>();
		map.put(0, "прямое");
		map.put(1, "обратное");
		map.put(2, " ");//dummy
	}
	protected List<?> getDirectoryItems(){		
		return new ArrayList<String>(map.values());
	}
	public Object getValue(){
		String s=(String) super.getValue();
		for(Integer i:map.keySet()){
			// Reverse lookup by label; a label that is not in the map returns null.
			if(map.get(i).equals(s))return i;
		}
		return null;
	}
	
	public void setValue(Object object){
		if(object==null){
			super.setValue(null);
			return;
		}			
		super.setValue(map.get(object));
	}
	
	/**
	 * Inverts the map into label-to-code pairs and adds the empty string mapped to
	 * WaybillCommonActions.Empty.
	 */
	public static Map<String, Integer> getIdsMap(){
		Map<String, Integer> mp=new HashMap<>();
		for(Integer i:map.keySet()){
			mp.put(map.get(i), i);			
		}
		mp.put("", WaybillCommonActions.Empty);
		
		return mp;
	}
	
	public Class getTableCellViewerClass() {
		return DirectionCellViewer.class;
	}
	
	public static class DirectionCellViewer<T> extends DefaultTableCellViewer<T>{
		public DirectionCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		public void setValue(Object object){
			super.setValue(map.get(object));					
	}
}}
