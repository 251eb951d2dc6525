/*
 * Makes the directory OK button return the PoliceSubdivision inside the chosen tree node, or null
 * when the chosen object is not such a node.
 */
package ru.raltezo.vms.ui.police.policesubdivision;

import ru.branerix.beanviewer.viewer.OKDirectoryList;

public class OKDirectoryListTree extends OKDirectoryList{
	@Override
	public Object getObject() {
		Object o = super.getObject();
		if (o instanceof PoliceSubdivisionWithTreeInterface)
		return ((PoliceSubdivisionWithTreeInterface)o).getPoliceSubdivision();
		return null;
	}

}
