/*
 * Offers as choices the type names loaded into ManagerUIAddField.viewers, sorted in natural String
 * order, and these are the names getAddFieldToClass looks up.
 */
package ru.raltezo.vms.ui.additionalfields;

import java.util.Arrays;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;

public class TypeDirectoryViewer<T> extends BaseDirectoryViewer<T>{

	public TypeDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	protected List<?> getDirectoryItems() {
		
		String [] keysT = ManagerUIAddField.viewers.keySet().toArray(new String[ManagerUIAddField.viewers.keySet().size()]);
		Arrays.sort(keysT);
		return Arrays.asList(keysT);
	}

}
