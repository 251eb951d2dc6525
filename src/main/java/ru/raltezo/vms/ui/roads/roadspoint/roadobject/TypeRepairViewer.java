/*
 * Radio button viewer for the repair type that converts between an integer code and one of two
 * labels. getValue returns null for no selection or an empty string, 0 for the capitalRepair label
 * and 1 for anything else; setValue does the reverse. CellViewer applies the same mapping in table
 * cells.
 */
package ru.raltezo.vms.ui.roads.roadspoint.roadobject;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.RadioButtonViewer;

public class TypeRepairViewer <T> extends RadioButtonViewer<T> {

	
	
	public TypeRepairViewer(UIFactory<T> factory) {
		super(factory);
	}
	static String capitalRepair="капремонт";
	static String reconstruction="реконструкция";
	static List<String> radioValues= new ArrayList<String>();
		static{
				radioValues.add(capitalRepair);
				radioValues.add(reconstruction);
			}
	public List<?> getRadioElement() {
		return radioValues;
	}

	@Override
	public Object getValue() {
		String type = (String) super.getValue();
		if(type==null || "".equals(type)){
			return null;
		}
		else{
		// Any non-empty string that is not the capitalRepair label maps to 1. For example,
		// "реконструкция" gives 1.
		if (capitalRepair.equals(type))
			return 0;
		else
		return 1;
		}
	}

	@Override
	public void setValue(Object object) {
		// A non-null value must be an Integer. Any code other than 0, for example 5, selects the
		// reconstruction label.
		if (object == null)
			super.setValue(object);
		else if (((Integer) object).equals(0))
			super.setValue(capitalRepair);
		else
			super.setValue(reconstruction);

	}

	public Class getTableCellViewerClass() {
		return CellViewer.class;
	}
	
	public static class CellViewer<T> extends DefaultTableCellViewer<T>{

		public CellViewer(UIFactory<T> factory) {
			super(factory);
		}
		@Override
		public void setValue(Object object) {
			// Unlike the radio viewer, a null code is shown as an empty string instead of being
			// passed through as null.
			if (object == null)
				super.setValue("");
			else if (((Integer) object).equals(0))
				super.setValue(capitalRepair);
			else
				super.setValue(reconstruction);
		}
		
	}
	

}
