/*
 * OK action for BuildingList's "filterInList" view: it wraps the first selected BuildingExt as an
 * AdvancedSearchItem with the building's id, type "building" and its address as the value.
 */
package ru.raltezo.vms.ui.building;

import java.util.List;

import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.objects.vms.entities.ext.BuildingExt;

/**
 * Кнопка Ok
 */

@SuppressWarnings("serial")
public class OKBuildingDirectoryList extends PanelContext.OKButton {

	@Override
	public Object getObject() {
		List<?> lst = getContext().getPanel()
				.getSelectedItems();
		// An empty or missing selection yields null; only the first item is used.
		if (lst == null || lst.size() == 0)
			return null;
		AdvancedSearchItem manufacturerExt = new AdvancedSearchItem();
        BuildingExt di = (BuildingExt) lst.get(0);
		if (di==null)
			return null;
		
		manufacturerExt.setId(di.getId());
		manufacturerExt.setType("building");
		manufacturerExt.setValue(di.getAdress());
		return manufacturerExt;
	}
}
