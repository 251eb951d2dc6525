/*
 * Shows a sensor choice through one static map from stored keys to displayed labels. Each
 * constructor call refills it with 25 entries whose label equals the key: ae0 to ae9, de0 to de9,
 * and five named sensors. setValue turns a key into its label. getValue turns the selected label
 * back into a key, and the table cell viewer reads the same map.
 */
package ru.raltezo.vms.ui.navigationdevice.namedsensors;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class NameSensorsListViewer<T> extends EnumerationViewer<T> {

	public Class getTableCellViewerClass() {
		return NameSensorsListViewerCellViewer.class;
	}

	public static class NameSensorsListViewerCellViewer<T> extends DefaultTableCellViewer<T> {

		public NameSensorsListViewerCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			super.setValue(map.get(object));
		}

	}

	/**
	 * Static, so all instances and the cell viewer share it, and each new viewer replaces it with
	 * a fresh map.
	 */
	private static Map<String, String> map;

	public NameSensorsListViewer(UIFactory<T> factory) {
		super(factory);
		map = new HashMap<String, String>();
		for (int i = 0; i <= 9; i++) {
			String name = "ae" + i;
			map.put(name, name);
		}
		for (int i = 0; i <= 9; i++) {
			String name = "de" + i;
			map.put(name, name);
		}
		String speed = "speed";
		map.put(speed, speed);
		String gpsSatCount = "gpsSatCount";
		map.put(gpsSatCount, gpsSatCount);
		String gsmSignalLevel = "gsmSignalLevel";
		map.put(gsmSignalLevel, gsmSignalLevel);
		String alarmDevice= "alarmDevice";
		map.put(alarmDevice, alarmDevice);
		String powerValue = "powerValue";
		map.put(powerValue, powerValue);
	}

	/**
	 * Returns the labels in string order, for example ae0 before alarmDevice before de0.
	 */
	protected List<?> getDirectoryItems() {
		String[] keysT = map.values().toArray(new String[map.values().size()]);
		Arrays.sort(keysT);
		return Arrays.asList(keysT);
	}

	@Override
	public Object getValue() {
		String value = (String) super.getValue();
		// Reverse lookup by label: a label that is not in the map, or no selection at all, gives
		// null.
		for (String key : map.keySet()) {
			if (map.get(key).equals(value)) {
				return key;
			}
		}
		return null;
	}

	@Override
	public void setValue(Object object) {
		if (object == null) {
			super.setValue(null);
			return;
		}
		// A key that is not in the map shows as no selection, because map.get returns null.
		super.setValue(map.get(object));
	}

}
