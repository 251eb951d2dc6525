/*
 * OK action for the edit form that stores the edited value into the in-memory list row rather than
 * persisting it. It refreshes the form object, runs the inherited updateSystemParameter, copies
 * getValue() into the selected row and closes.
 */
package ru.raltezo.vms.ui.systemparameter.multiplechanges;

import java.util.List;

import ru.raltezo.vms.ui.sysparam.OkSaveInfoForSystemParameterValue;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;

public class OkWithoutSaveInfoForSystemParameterValue extends OkSaveInfoForSystemParameterValue {

	@Override
	public void actionPerformed(Object message) {

		getContext().getPanel().updateMainObject();

		updateSystemParameter();

		List<Object> listSelect = getContext().getParentContext().getParentContext().getPanel().getPresentatorForName("listSystemParameterValue").getSelectedItems();

		// Only the first selected row is changed; with nothing selected the value is dropped and
		// the form still closes.
		if (listSelect != null && listSelect.size() > 0) {

			SystemParameterValueExt spv = (SystemParameterValueExt) listSelect.get(0);
			spv.setValue(getValue());
		}
		close();
	}

}
