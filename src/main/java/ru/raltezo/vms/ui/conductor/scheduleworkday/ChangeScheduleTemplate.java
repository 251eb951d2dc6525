/*
 * Reacts to a change of the schedule-template field on a conductor work-day panel and keeps the
 * dependent "day" list in step with it. Outside initialization it first captures the old template,
 * then writes the edited value into the bound object. It then reloads the chosen template by id
 * through the web-service proxy and fills the "day" directory viewer with that template's days. It
 * clears the chosen day when the template is new or differs. During initialization it only fills
 * the day list, leaving field and day untouched.
 */
package ru.raltezo.vms.ui.conductor.scheduleworkday;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.driverscheduleworkday.ItemDayDirectoryViewer;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ScheduleTemplateWSProxy;
import ru.branerix.ws.objects.vms.entities.ScheduleTemplate;
import ru.branerix.ws.objects.vms.entities.ext.ConductorScheduleWorkDayExt;

public class ChangeScheduleTemplate extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		// The inherited initializing flag is true while the panel is being filled from an existing
		// object, so the user's stored day must survive.
		if (!initializing){
			FieldPresentation fp = getContext().getPresentator();
			
			ConductorScheduleWorkDayExt d = (ConductorScheduleWorkDayExt) getContext()
					.getParentContext().getObject();
            // Read before updateField, because afterwards d already carries the new template and
            // the change could no longer be detected.
            ScheduleTemplate oldST = null;
            if (d!=null)
            		oldST = d.getTemplate();
            
			// Pushes the viewer's current value into the bound object, so d is read again below to
			// get the updated template.
			getContext().getParentContext().getPanel().updateField(fp);
			
            d = (ConductorScheduleWorkDayExt) getContext()
					.getParentContext().getObject();
			ScheduleTemplateWSProxy proxy = (ScheduleTemplateWSProxy) CurrentProxyFactory.getProxy(ScheduleTemplate.class);
			ScheduleTemplate r = null;
			if (d.getTemplate() != null) {
				// The days list comes from the freshly fetched template, looked up by the id held
				// in d, not from the reference stored on d.
				r = proxy.getCurrentObject(InitializedVariable.context, d.getTemplate().getId());
				((ItemDayDirectoryViewer)getContext()
						.getParentContext().getPanel().getPresentatorForName("day").getViewer()).setDirectoryItems(r.getDays());
				// Example: old A and new B, not equal, so the day is cleared; old A and new equal
				// to A keeps the day; no old template also clears it.
				if (oldST == null || (d.getTemplate() == null) || 
						(oldST != null && !oldST.equals(d.getTemplate()))){					
						d.setDay(null);
				}
			} else {
				((ItemDayDirectoryViewer)getContext()
						.getParentContext().getPanel().getPresentatorForName("day").getViewer()).setDirectoryItems(null);
				// With no template there are no days to choose from, so both the list and the
				// stored day are emptied.
				d.setDay(null);
			}
		} else {
			ConductorScheduleWorkDayExt d = (ConductorScheduleWorkDayExt) getContext()
					.getParentContext().getObject();
			ScheduleTemplateWSProxy proxy = (ScheduleTemplateWSProxy) CurrentProxyFactory.getProxy(ScheduleTemplate.class);
			ScheduleTemplate r = null;
			if (d.getTemplate() != null) {
				r = proxy.getCurrentObject(InitializedVariable.context, d.getTemplate().getId());
				((ItemDayDirectoryViewer)getContext()
						.getParentContext().getPanel().getPresentatorForName("day").getViewer()).setDirectoryItems(r.getDays());
			} else {
				((ItemDayDirectoryViewer)getContext()
						.getParentContext().getPanel().getPresentatorForName("day").getViewer()).setDirectoryItems(null);
			}
		}
		// Both branches end here so the day viewer redraws with the list and selection just set.
		getContext().getParentContext().getPanel().updateUIForPresentatorName("day");
	}

}
