/*
 * Narrows the field-type radio buttons to the user and fixed choices. Overriding getMapValueData
 * changes the labels that are listed and the values that are mapped by the inherited
 * getRadioElement, getValue and setValue. setValue with floatField finds no label.
 */
package ru.raltezo.vms.ui.pointsui.layerfilterviewer;

import java.util.HashMap;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.draw.entities.LayerFilter;

public class FieldRadioButtonViewerDevice<T> extends FieldRadioButtonViewer<T> {
	public FieldRadioButtonViewerDevice(UIFactory<T> factory) {
		super(factory);
		setDisposition(HORIZONTAL);
	}
	static HashMap<Integer, String> mapValueData1 = new HashMap<>();
	static {

		mapValueData1.put(LayerFilter.userField, "Задается пользователем");
		mapValueData1.put(LayerFilter.fixedField, "Фиксированное значение");
	
	}
	@Override
	public HashMap<Integer, String> getMapValueData() {
		return mapValueData1;
	}
	
}
