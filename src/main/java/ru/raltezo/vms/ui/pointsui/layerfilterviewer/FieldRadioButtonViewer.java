/*
 * Radio-button viewer for a filter field type. It shows a label for each LayerFilter constant and
 * stores the Integer constant. getMapValueData is the single source of options for
 * getRadioElement, getValue and setValue, so a subclass can narrow the choices by overriding it.
 * The nested TypeViewerTable applies the same mapping in table cells.
 */
package ru.raltezo.vms.ui.pointsui.layerfilterviewer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.RadioButtonViewer;
import ru.branerix.ws.objects.draw.entities.LayerFilter;

public class FieldRadioButtonViewer<T> extends RadioButtonViewer<T> {

	public FieldRadioButtonViewer(UIFactory<T> factory) {
		super(factory);
		setDisposition(HORIZONTAL);
	}

	static HashMap<Integer, String> mapValueData = new HashMap<>();
	static {

		mapValueData.put(LayerFilter.userField, "Задается пользователем");
		mapValueData.put(LayerFilter.floatField, "Плавающее значение ");
		mapValueData.put(LayerFilter.fixedField, "Фиксированное значение");
	
	}
	
	
	
	public HashMap<Integer, String> getMapValueData() {
		return mapValueData;
	}



	public List<?> getRadioElement() {
		// The labels are sorted by String order, so the on-screen order does not depend on the
		// constant values.
		List<String> l =new ArrayList<>(getMapValueData().values());
		Collections.sort(l);
		return l;
	}



	static public class TypeViewerTable<T>  extends DefaultTableCellViewer<T>{

		public TypeViewerTable(UIFactory<T> factory) {
			super(factory);
		}

		/**
		 * Returns the outer class's static map, so table cells map all three types whatever the
		 * enclosing viewer overrides.
		 */
		public HashMap<Integer, String> getMapValueData() {
	
			
			return mapValueData;
		}


		@Override
		public Object getValue() {

			String s = (String) super.getValue();

			for (Integer ss : getMapValueData().keySet()) {
				if (getMapValueData().get(ss).equals(s))
					return ss;
			}
			return null;
		}

		@Override
		public void setValue(Object object) {

			super.setValue(getMapValueData().get(object));

		}

		
		
	}
	
	public Class getTableCellViewerClass() {
	    return TypeViewerTable.class;
	}
	
	
	
	@Override
	public Object getValue() {

		String s = (String) super.getValue();

		// Linear search from the shown label back to its constant; a label with no match gives
		// null.
		for (Integer ss : getMapValueData().keySet()) {
			if (getMapValueData().get(ss).equals(s))
				return ss;

		}

		return null;
	}

	@Override
	public void setValue(Object object) {

		// A constant that is missing from the current map gives a null label to the radio group.
		super.setValue(getMapValueData().get(object));

	}
	
}
