/*
 * Radio-button viewer that edits the protection_zone entry inside a MapEntryKeyValue array.
 * setValue finds that entry and selects the label matching its value. getValue writes the code for
 * the chosen label back into the same entry and returns the whole array.
 */
package ru.raltezo.cartography.protectionzones;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.RadioButtonViewer;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;

public class TypeViewer<T> extends RadioButtonViewer<T> {
	public TypeViewer(UIFactory<T> factory) {
		super(factory);
	}

	public Integer getDisposition() {
		return HORIZONTAL;
	}

	@Override
	public Object getValue() {
		String value = (String) super.getValue();

		if (mapValues != null) {
			// An empty selection and the all label both become an empty value, so choosing all
			// after shore clears the stored shore.
			if ("".equals(value) || ProtectionZoneList.all.equals(value)) {
				mapValues.setValue("");
			} else if (ProtectionZoneList.river.equals(value)) {
				mapValues.setValue("river");
			} else if (ProtectionZoneList.shore.equals(value)) {
				mapValues.setValue("shore");
			} else if (ProtectionZoneList.support.equals(value)) {
				mapValues.setValue("support");
			}
		}

		// Returns the array rather than the label, and the choice reaches it because mapValues is
		// one of its elements.
		return this.value;
	}

	MapEntryKeyValue[] value;
	MapEntryKeyValue mapValues = null;
static String key="protection_zone";
	@Override
	public void setValue(Object obj) {
		// obj must be a non-null array, because the loop iterates it directly.
		value = (MapEntryKeyValue[]) obj;

		// ищем среди полученных значений значение с ключом protection_zone
		for (MapEntryKeyValue mk : value) {

			// The loop has no break, so if several entries carry the key, the last one is used.
			if(key.equals(mk.getKey())){
				mapValues= mk;
			}

		}

		// A value outside the four known codes leaves the radio selection unchanged.
		if (mapValues != null) {

			String valueView=mapValues.getValue();
			if ("".equals(valueView)) {
				super.setValue(ProtectionZoneList.all);
			} else if ("river".equals(valueView)) {
				super.setValue(ProtectionZoneList.river);
			} else if ("shore".equals(valueView)) {
				super.setValue(ProtectionZoneList.shore);
			} else if ("support".equals(valueView)) {
				super.setValue(ProtectionZoneList.support);
			}
		}
	}

	public List<?> getRadioElement() {
		List<String> elements = new ArrayList<String>();

		elements.add(ProtectionZoneList.all);
		elements.add(ProtectionZoneList.river);
		elements.add(ProtectionZoneList.shore);
		elements.add(ProtectionZoneList.support);

		return elements;
	}
}
