/*
 * OK button that returns the ids of the selected tree nodes' subdivisions as a Long array in
 * selection order, so nodes with ids 5 and 9 give {5, 9}. A null or empty selection returns null.
 */
package ru.raltezo.vms.ui.police.policesubdivision;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.viewer.action.PanelContext;

public class OkListIdPS extends PanelContext.OKButton {

	@Override
	public void actionPerformed(Object message) {
		super.actionPerformed(message);
	}

	@Override
	public Object getObject() {
		List<?> l = getContext().getPanel().getSelectedItems();
		if(l != null && l.size() != 0) {
			List<Long> ll = new ArrayList<Long>(l.size());
			for(Object c:l) {
				ll.add(((PoliceSubdivisionWithTreeInterface)c).getPoliceSubdivision().getId());
			}
			Long[] lID= new Long[ll.size()];
			ll.toArray(lID);
			return lID;
		} else {
			return null;
		}
	}

}
