/*
 * OK action of the copy dialog. It commits pending edits into the form bean and reads the chosen
 * day. It then loads the first selected template from the server, clears its id and the ids of its
 * days, sets the new day of week and saves it. The base OK action runs last.
 */
package ru.raltezo.vms.ui.conductor.scheduletemplate;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ScheduleTemplateWSProxy;
import ru.branerix.ws.objects.vms.entities.ScheduleTemplate;

public class OKCopyConductorScheduleTemplate extends PanelContext.OKButton {
	@Override
	public void actionPerformed(Object e) {
		// Stopping the cell editor before updateMainObject makes sure a value still being edited
		// reaches the bean.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		ScheduleTemplateWSProxy scheduleTemplateProxy = (ScheduleTemplateWSProxy) CurrentProxyFactory.getProxy(ScheduleTemplate.class);
		Integer dayWeek = ((CopyConductorScheduleTemplateForm) getContext().getPanel().getObject()).getDay();
		// The null check comes first because the comparison unboxes. For example, day 0 becomes
		// null, while day 3 stays 3.
		if (dayWeek != null && dayWeek == 0) {
			dayWeek = null;
		}		
		
		// Only the first selected item is copied. With a null or empty selection nothing is saved,
		// but the dialog still closes through the base OK action.
		List<?> list = getContext().getParentContext().getPresentator().getSelectedItems();
		if (list != null && !list.isEmpty()) {
			ScheduleTemplate scheduleTemplate = (ScheduleTemplate) list.get(0);
			scheduleTemplate = scheduleTemplateProxy.getCurrentObject(InitializedVariable.context, scheduleTemplate.getId());
			// Clearing the template id and each day id stops save from reusing the original's ids.
			scheduleTemplate.setId(null);
			scheduleTemplate.setDayOfWeek(dayWeek);
			if (scheduleTemplate.getDays() != null && scheduleTemplate.getDays().length > 0) {
				for (int i = 0; i < scheduleTemplate.getDays().length; i++) {
					scheduleTemplate.getDays()[i].setId(null);
				}
			}
			scheduleTemplate = scheduleTemplateProxy.save(InitializedVariable.context, scheduleTemplate);
		}
		super.actionPerformed(e);
	}

	public boolean isFormValidatorAcceptor() {
		return true;
	}
}
