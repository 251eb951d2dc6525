/*
 * OK-list action that unwraps the selected tree node into its ObjectGroup, returning null for a
 * null selection or one of any other type.
 */
package ru.raltezo.vms.ui.directories.objectgroups;

import ru.branerix.beanviewer.viewer.OKDirectoryList;

public class OKDirectoryListTree extends OKDirectoryList {

	@Override
	public Object getObject() {
		Object o = super.getObject();
		if (o instanceof ObjectGroupWithTreeInterface) {
			return ((ObjectGroupWithTreeInterface) o).getObjectGroup();
		}
		return null;
	}
}
