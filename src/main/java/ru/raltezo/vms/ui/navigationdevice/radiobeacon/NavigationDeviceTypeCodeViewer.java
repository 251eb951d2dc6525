/*
 * Lists navigation device type codes for a directory field. getDirectoryItems rebuilds the
 * code-to-type map cached under the content class name plus key, using the array from
 * RadioBeaconList, and returns the sorted codes. setValue drops both cached entries under that key
 * before passing the value on.
 */
package ru.raltezo.vms.ui.navigationdevice.radiobeacon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;

public class NavigationDeviceTypeCodeViewer<T> extends FRCBaseDirectoryViewer<T> {

	public NavigationDeviceTypeCodeViewer(UIFactory<T> factory) {
		super(factory);
	}

	protected List<?> getDirectoryItems() {
		// The cached map is dropped and rebuilt on every call rather than reused.
		itemsObjectMap.remove(new StringBuilder(getContentClass().getName()).append(getKey()).toString());
		NavigationDeviceType[] list = RadioBeaconList.getNavigationDeviceType();
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				// A repeated code keeps the last type, and a null array gives an empty map and an
				// empty list.
				map.put(list[i].getCode(), list[i]);
			}
		}
		String key = new StringBuilder(getContentClass().getName()).append(getKey()).toString();
		itemsObjectMap.put(key, map);

		ArrayList<String> keyList = null;
		if (map != null) {
			keyList = new ArrayList<String>(map.keySet());
			if (keyList != null) {
				// Codes sort as strings, so 10 comes before 9.
				Collections.sort(keyList);
			}
		}
		return keyList;
	}

	@Override
	public void setValue(Object object) {
		itemsMap.remove(new StringBuilder(getContentClass().getName()).append(getKey()).toString());
		itemsObjectMap.remove(new StringBuilder(getContentClass().getName()).append(getKey()).toString());
		super.setValue(object);
	}
}
