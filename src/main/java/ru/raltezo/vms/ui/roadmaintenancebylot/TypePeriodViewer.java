/*
 * Shows and edits a period type stored as the integer code 0 or 1 as its text label, in days or in
 * months. A static map shared by all instances holds code to label, and the constructor or
 * getCurrentValue fills it on first use. The editor converts between label and code, and the
 * nested cell viewer shows the label in tables.
 */
package ru.raltezo.vms.ui.roadmaintenancebylot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

// Декоратор для периода в списке
public class TypePeriodViewer<T> extends EnumerationViewer<T> 
{
	// Список всех периодов
	private static Map<Integer, String> map;
	
	public Class getTableCellViewerClass() 
	{
		return TypePeriodCellViewer.class;
	}

	public static class TypePeriodCellViewer<T> extends DefaultTableCellViewer<T> 
	{
		public TypePeriodCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			// Converts the stored code to its label; an unknown code or null shows as null.
			super.setValue(TypePeriodViewer.map.get(object));
		}

	}
	
	public TypePeriodViewer(UIFactory<T> factory) 
	{
		super(factory);
		// Если еще не было списка
		if (this.map == null) 
		{
			this.setMapValue();
		}
	}
	
	// Метод для заполнения списка
	public static void setMapValue() 
	{
		map = new HashMap<Integer, String>();
		map.put(0, "в днях");
		map.put(1, "в месяцах");
	}
	
	// Значения для выбора
	protected List<?> getDirectoryItems() 
	{
		return new ArrayList<Object>(map.values());
	}

	@Override
	public Object getValue() 
	{
		// Reverse lookup from the selected label to its code, so the months label returns 1; a
		// label not in the map returns null.
		String s = (String) super.getValue();
		for (Integer i : map.keySet())
		{		
			if (map.get(i).equals(s))
			{
				return i;
			}
		}
		return null;
	}

	@Override
	public void setValue(Object object) 
	{
		// Если не задан
		if (object == null) 
		{
			super.setValue(null);
		} 
		else 
		{
			// Если задан
			super.setValue(map.get(object));
		}
	}
	
	//наполняем поле значением, которое ему соответствует
	public static String getCurrentValue(Integer key){
		if(map == null){
			setMapValue();
		}
		String rez = map.get(key);
		// An unknown or null key gives an empty string instead of null, so callers can use the
		// result directly as text.
		if(rez == null)rez = "";
		return rez;
	}
}
