/*
 * OK button of the workplace picker that returns the selected WorkPlaceWithMenu rows as an array,
 * the type that GroupSaveSystemParameter iterates through getListWorkPlase.
 */
package ru.raltezo.vms.ui.systemparameter.multiplechanges;

import java.util.List;

import ru.branerix.beanviewer.viewer.action.PanelContext;

public class OkWorkPlaceListButton extends PanelContext.OKButton {

	@SuppressWarnings("unchecked")
	@Override
	public Object getObject() {
		List<WorkPlaceListPresentation.WorkPlaceWithMenu> l = (List<WorkPlaceListPresentation.WorkPlaceWithMenu>) getContext().getPanel().getSelectedItems();
		if (l != null && l.size() != 0) {
			WorkPlaceListPresentation.WorkPlaceWithMenu[] lobj = new WorkPlaceListPresentation.WorkPlaceWithMenu[l.size()];
			l.toArray(lobj);
			return lobj;
		}
		// No selection yields null rather than an empty array.
		return null;
	}
}
