/*
 * Shows a timetable entry's day-type integer as a word: 0 as "будни" and 1 as "выходные", the same
 * codes the DBF import writes for weekday and weekend files. The field offers the words as choices
 * and turns the chosen word back into its number, and the table cell viewer reads the same map.
 */
package ru.raltezo.vms.ui.timetableoutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class TypeDayOfWeekViewer<T> extends EnumerationViewer<T>
{

	/**
	 * Static and replaced by each constructor, so cells, which read it directly, depend on a
	 * viewer having been built first.
	 */
	private static Map<Integer, String> map;

	public Class getTableCellViewerClass()
	{
		return TypeDayOfWeekCellViewer.class;
	}

	public static class TypeDayOfWeekCellViewer<T> extends DefaultTableCellViewer<T>
	{
		public TypeDayOfWeekCellViewer(UIFactory<T> factory)
		{
			super(factory);
		}

		public void setValue(final Object object)
		{
			// A code not in the map shows as null.
			super.setValue(map.get(object));
		}
	}

	public TypeDayOfWeekViewer(UIFactory<T> clientUIFactory)
	{
		super(clientUIFactory);

		map = new HashMap<Integer, String>();
		map.put(0, "будни");
		map.put(1, "выходные");
	}

	protected List<?> getDirectoryItems()
	{
		return new ArrayList<String>(map.values());
	}

	@Override
	public Object getValue()
	{
		// Reverse lookup over the map, e.g. "выходные" yields 1; text matching no word yields
		// null.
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
		if (object == null)
		{
			super.setValue(null);
			return;
		}

		super.setValue(map.get(object));
	}

}
