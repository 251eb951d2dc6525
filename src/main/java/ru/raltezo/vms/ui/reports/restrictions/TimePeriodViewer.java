/*
 * Combo box viewer for a period stored as an Integer key (0 day, 1 week, 2 month) and shown as its
 * label. A static map shared by every instance is filled by the first constructor call or by
 * getCurrentValue. setValue turns a key into a label, getValue turns the chosen label back into a
 * key, and table cells render through TimePeriodCellViewer using the same map.
 */
package ru.raltezo.vms.ui.reports.restrictions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

/**
 * создание Combobox с нужными периодами
 *
 */
public class TimePeriodViewer<T> extends EnumerationViewer<T> {
	
	/**
	 * Static and shared, filled only while null, so every viewer and the static getCurrentValue
	 * see the same three entries.
	 */
	private static Map<Integer, String> map;
	
	public Class getTableCellViewerClass() {
        return TimePeriodCellViewer.class;
	}

	public static class TimePeriodCellViewer<T> extends DefaultTableCellViewer<T> {

        public TimePeriodCellViewer(UIFactory<T> UIFactory) {
            super(UIFactory);
		}

         //получение значения для таблицы по ключу
        public void setValue(Object o) {
            // A key missing from the map shows null in the cell.
            super.setValue(map.get(o));
        }
    }

	public TimePeriodViewer(UIFactory<T> UIFactory) {
		super(UIFactory);
		 if(map==null)
			 setMapValue();
	}
	
	public static void setMapValue(){
		 map= new HashMap<Integer,String>();
		 map.put(0, "день");
		 map.put(1, "неделя");
		 map.put(2, "месяц");
	}
	

	//получение значений комбобокса 
	protected List<?> getDirectoryItems() {
		return new ArrayList(map.values());
	}
	
	//возвращает значение из combobox
	public Object getValue() {
        // Reverse lookup by scanning the keys; "месяц" returns 2, and a null or unknown label
        // returns null.
        String s=  (String) super.getValue();
	Iterator it = map.keySet().iterator();
        while(it.hasNext()){
        	Integer i =(Integer)it.next();
        	if(map.get(i).equals(s))
        		return i;
        	
        }
        return null;
    }
	
    public void setValue(Object o) {
        if(o==null){
            super.setValue(null);
            return;
        }
        super.setValue(map.get(o));
    }
    
    /**
     * Static access for code that has no viewer instance; it fills the map if needed, and an
     * unknown key such as 5 yields "" instead of null.
     */
    public static String getCurrentValue(Integer key){
    	if(map==null)
			 setMapValue();
    	String rez=map.get(key);
    	if(rez==null)
    		rez="";
    	return rez;
    	
    }

	
}
