/*
 * Viewer for choosing a police roster item, shown as a time range such as 08:00-16:00. setList
 * turns items into these strings, a map links each string to its item, and the base viewer handles
 * only strings, with getValue and setValue translating between the two. The map, key list and
 * format are static, so every instance of the viewer shares them.
 */
package ru.raltezo.vms.ui.police.warrant;

import edu.emory.mathcs.backport.java.util.Arrays;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.ws.objects.police.entities.PoliceRosterItem;

public class PoliceRosterItemViewer<T> extends BaseDirectoryViewer<T> {
	public Class getTableCellViewerClass() {
		return PoliceRosterItemViewerDirectoryCellViewer.class;
	}
    static SimpleDateFormat format=new SimpleDateFormat("HH:mm"); 
	/**
	 * Table cell renderer using the same HH:mm range text as valueToString; a null value shows as
	 * an empty cell.
	 */
	public static class PoliceRosterItemViewerDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
		public PoliceRosterItemViewerDirectoryCellViewer(UIFactory<T> uiFactory) {
			super(uiFactory);
		}
		public void setValue(Object object) {
			if (object==null){
				super.setValue("");
			}
			else{
				PoliceRosterItem i=(PoliceRosterItem) object;
				String s="";
				if (i.getStartAt()!=null){
					s+=format.format(i.getStartAt());
				}
				s+="-";
				if (i.getEndAt()!=null){
					s+=format.format(i.getEndAt());
				}
				super.setValue(s);
			}
    	}		
	}

	public PoliceRosterItemViewer(UIFactory<T> uiFactory) {
		super(uiFactory);
	}
	
	static HashMap<String,PoliceRosterItem> mapValueData=new HashMap<String,PoliceRosterItem>();
	static List<String> keys=new ArrayList<String>();
	
	List<PoliceRosterItem> list;

	public List<PoliceRosterItem> getList() {
		return list;
	}

	public void setList(List<PoliceRosterItem> list) {
		this.list = list;
		// Items with the same start and end text share one key, so only the last such item stays
		// in the map.
		mapValueData.clear();
		keys=new ArrayList<String>();
    	if (list!=null && list.size()>0){
    		for(PoliceRosterItem i:list){
    			mapValueData.put(valueToString(i), i);
    		}
    		keys=Arrays.asList(mapValueData.keySet().toArray(new String[0]));
    		// Keys are zero-padded HH:mm, so text order is start-time order, e.g. 08:00-16:00
    		// before 20:00-08:00; a missing start gives a key beginning with '-', which sorts
    		// first.
    		Collections.sort(keys);
    	}
		clearCache();
	}

	protected List<?> getDirectoryItems() {
    	return keys;
    }

	public Object getValue() {
		String s=(String)super.getValue();
		if (s==null){
			return null;
		}
		return mapValueData.get(s);
	}

	/**
	 * Selects the key whose mapped item equals the given one; an item absent from the current list
	 * leaves the selection unchanged.
	 */
	public void setValue(Object object) {
    	if (object!=null){
    		PoliceRosterItem i=((PoliceRosterItem)object);
			for(String k:mapValueData.keySet()){
				if (mapValueData.get(k).equals(i)){
					super.setValue(k);
				}
			}
		}
		else{
			super.setValue(null);
		}
	}

	public String valueToString(Object value) {
		if (value==null)
			return "";
		PoliceRosterItem i=(PoliceRosterItem) value;
		String s="";
		if (i.getStartAt()!=null){
			s+=format.format(i.getStartAt());
		}
		s+="-";
		if (i.getEndAt()!=null){
			s+=format.format(i.getEndAt());
		}
		return s;
		
	}
}
