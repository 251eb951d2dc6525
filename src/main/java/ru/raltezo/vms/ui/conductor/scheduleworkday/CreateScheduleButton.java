/*
 * List action that opens a new CreateScheduleForm page through the viewer's factory, passing the
 * form's class as both bean and presentation class. It supplies the "create schedule" hint and the
 * create-data icon.
 */
package ru.raltezo.vms.ui.conductor.scheduleworkday;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class CreateScheduleButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		CreateScheduleForm form = new CreateScheduleForm();
		((ViewerContext)getContext()).getPresentator().getViewer().getFactory().
        newPage(form.getClass(), form.getClass(), form, (ViewerContext)getContext());
	}

	@Override
	public String getHint() {
		return "Создать график";
	}
	@Override
	public String getIcon() {
		return ResourceStrings.btCreateData;
	}
}
