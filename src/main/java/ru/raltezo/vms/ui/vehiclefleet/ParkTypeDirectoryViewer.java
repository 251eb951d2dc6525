/*
 * Drop-down for a fleet's park type that shows Russian labels but works in integer codes through
 * one static code-to-label map. setValue maps a code to its label, getValue searches for the label
 * and returns its code, and the nested cell viewer shows labels in tables. A null key with a blank
 * label is also offered as a choice.
 */
package ru.raltezo.vms.ui.vehiclefleet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class ParkTypeDirectoryViewer<T>
    extends EnumerationViewer<T>
{
    public static final int Empty = 0;
    public static final int AvtoStation = 1;
    public static final int CXStation = 2;
    public static final int CollectionPointForTheCrop = 3;
    public static final int VehicleParking = 4;

    /**
     * Static and rebuilt by each constructor, so all instances and the cell viewer share the
     * latest map; the cell viewer needs a ParkTypeDirectoryViewer to have been built first.
     */
    private static Map<Integer, String> map;
    
    @Override
	public Class getTableCellViewerClass() 
	{
		return DaysDirectionCellViewer.class;
	}

    public static class DaysDirectionCellViewer<T>
	extends DefaultTableCellViewer<T>
    {
		
		public DaysDirectionCellViewer(UIFactory<T> factory) 
		{
			super(factory);
		}
		
		@Override
		public void setValue(Object o) 
		{
			super.setValue(map.get(o));
	
		}
    }

    public ParkTypeDirectoryViewer(UIFactory<T> factory)
    {
        super(factory);
        map = new HashMap<Integer, String>();
        map.put(AvtoStation, "Автостанция");
        map.put(CXStation, "Парк ТС");
        map.put(CollectionPointForTheCrop, "Приемный пункт урожая");
        map.put(VehicleParking, "Стоянка ТС");
        map.put(null, " ");
    }

    protected List<?> getDirectoryItems()
    {
        return new ArrayList<String>(map.values());
    }
    
    /**
     * метод возвращает типа парка по строке его представления
     */
    @Override
    public Object getValue()
    {
    	 String val = (String) super.getValue();
    	 // A blank choice matches the null key and so returns null, as does a label not in the
    	 // map.
    	 Iterator<Integer> iter = map.keySet().iterator();
    	 while (iter.hasNext())
    	 {
    		 Integer i = iter.next();
    		 if (map.get(i).equals(val))
    			 return i;
    	 }
    	 return null;
    }
    
    /**
     * метод для установки типа парка
     */
    @Override
    public void setValue(Object o)
    {
    	if (o == null)
    	{
    		super.setValue(null);
    		return ;
    	}
    	super.setValue(map.get(o));
    }
}
