/*
 * Toolbar action that opens an empty CreateScheduleForm as a new page through the current viewer's
 * factory, with a fixed hint text and an icon resource.
 */
package ru.raltezo.vms.ui.driverscheduleworkday;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class CreateScheduleButton extends BeanViewerAction<ViewerContext>{

	@Override
	public void actionPerformed(Object message) {
		// A new form is built on each click, so drivers and dates always start unset.
		CreateScheduleForm ctor=new CreateScheduleForm();

		((ViewerContext) getContext()).getPresentator().getViewer().getFactory().newPage(ctor.getClass(), ctor.getClass(), ctor, (ViewerContext)getContext());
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
