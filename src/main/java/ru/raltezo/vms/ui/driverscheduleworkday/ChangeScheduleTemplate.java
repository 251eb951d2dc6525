/*
 * Reacts to a change of the schedule template field on a driver work-day form. It reloads the
 * template from the server and uses that template's days as the choices of the "day" field. In
 * normal use it first writes the edited value into the parent object and clears the chosen day
 * when the template differs or is removed. While initializing it only refills the day choices and
 * keeps the stored day, so a loaded record is left as it was.
 */
package ru.raltezo.vms.ui.driverscheduleworkday;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ScheduleTemplateWSProxy;
import ru.branerix.ws.objects.vms.entities.ScheduleTemplate;
import ru.branerix.ws.objects.vms.entities.ext.DriverScheduleWorkDayExt;

public class ChangeScheduleTemplate extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {

		if (!initializing) {
			FieldPresentation fp=getContext().getPresentator();

			
				DriverScheduleWorkDayExt obj=(DriverScheduleWorkDayExt)(getContext().getParentContext().getObject());
				// The template is captured before updateField so that it can later be compared
				// with the newly written one.
				ScheduleTemplate oldST=null;
				if(obj!=null){
					oldST=obj.getTemplate();
				}
				getContext().getParentContext().getPanel().updateField(fp);
				// The parent object is read again after updateField so that getTemplate reflects
				// the value just written by the field.
				obj=(DriverScheduleWorkDayExt)(getContext().getParentContext().getObject());
				ScheduleTemplateWSProxy proxy=(ScheduleTemplateWSProxy)CurrentProxyFactory.getProxy(ScheduleTemplate.class);
				ScheduleTemplate r=null;
				if(obj.getTemplate()!=null){
					// The template is fetched by id to obtain its list of days, and r is used
					// without a null check.
					r=proxy.getCurrentObject(InitializedVariable.context,obj.getTemplate().getId());
					((ItemDayDirectoryViewer) getContext().getParentContext().getPanel().getPresentatorForName("day").getViewer()).setDirectoryItems(r.getDays());
					// a different template invalidates the selected day
					if(oldST==null || obj.getTemplate()==null || !oldST.equals(obj.getTemplate())){
						obj.setDay(null);
					}
				} else{
					((ItemDayDirectoryViewer) getContext().getParentContext().getPanel().getPresentatorForName("day").getViewer()).setDirectoryItems(null);
					// With no template there are no days to choose from, so any previous day is
					// dropped as well.
					obj.setDay(null);
				}
		} else {
			// This is the initializing path: there is no updateField and no setDay, so the
			// template and day of the record as loaded stay untouched.
			DriverScheduleWorkDayExt obj=(DriverScheduleWorkDayExt)(getContext().getParentContext().getObject());
			ScheduleTemplateWSProxy proxy=(ScheduleTemplateWSProxy)CurrentProxyFactory.getProxy(ScheduleTemplate.class);
			ScheduleTemplate r=null;
			if(obj.getTemplate()!=null){
				r=proxy.getCurrentObject(InitializedVariable.context,obj.getTemplate().getId());
				((ItemDayDirectoryViewer) getContext().getParentContext().getPanel().getPresentatorForName("day").getViewer()).setDirectoryItems(r.getDays());
			} else{
				((ItemDayDirectoryViewer) getContext().getParentContext().getPanel().getPresentatorForName("day").getViewer()).setDirectoryItems(null);
			}
		}
		// Both paths end here so that the day field redraws with its new list of choices.
		getContext().getParentContext().getPanel().updateUIForPresentatorName("day");
	}


}
