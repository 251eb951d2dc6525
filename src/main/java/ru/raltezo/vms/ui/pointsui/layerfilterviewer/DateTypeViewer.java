/*
 * Combo-box viewer that shows Russian labels for period codes such as "DAY" and stores the code
 * itself. setValue turns a code into its label. getValue searches the map for the key whose label
 * equals the shown text, and returns null if none matches. TypeViewerTable does the same mapping
 * for table cells.
 */
package ru.raltezo.vms.ui.pointsui.layerfilterviewer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;

public class DateTypeViewer<T> extends BaseDirectoryViewer<T> {

	public DateTypeViewer(UIFactory<T> factory) {
		super(factory);
	}

	/**
	 * The labels are unique, so the reverse lookup in getValue finds at most one code.
	 */
	static HashMap<String, String> mapValueData = new HashMap<>();
	static {

		mapValueData.put("HOUR", "За последний час");
		mapValueData.put("DAY", "За последние сутки");
		mapValueData.put("BEFOREDAY", "За предыдущий день (с 8:00 до 8:00)");
		mapValueData.put("BEFOREWEEK", "За последнюю неделю (с 8:00 до 8:00)");
		mapValueData.put("BEFOREMOUNTH", "За последний месяц (с 8:00 до 8:00)");

	}
	
    @Override
    public void setEditable(boolean editable) {   
        getFactory().setComponentEditable(comboBox, editable);
        super.setEditable(true);
    }
	static public class TypeViewerTable<T>  extends DefaultTableCellViewer<T>{

		public TypeViewerTable(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public Object getValue() {

			String s = (String) super.getValue();

			for (String ss : mapValueData.keySet()) {
				if (mapValueData.get(ss).equals(s))
					return ss;
			}

			return null;
		}

		@Override
		public void setValue(Object object) {

			// A code that is not in the map gives a null label to the cell.
			super.setValue(mapValueData.get(object));

		}

		
		
	}
	
	public Class getTableCellViewerClass() {
	    return TypeViewerTable.class;
	}
	
	
	protected List<?> getDirectoryItems() {
		// The items come in HashMap order, which does not follow the order of the put calls.
		return new ArrayList<String>(mapValueData.values());
	}

	@Override
	public Object getValue() {

		String s = (String) super.getValue();

		for (String ss : mapValueData.keySet()) {
			if (mapValueData.get(ss).equals(s))
				return ss;

		}

		return null;
	}

	@Override
	public void setValue(Object object) {

		super.setValue(mapValueData.get(object));

	}

}
