/*
 * Adds a day to a schedule template from the template's edit panel. It first makes sure the
 * template can own a day: edits are committed, required fields are validated, and an unsaved
 * template is saved so it gets an id. It then runs the inherited add action and pre-fills the new
 * day from the template's last day.
 */
package ru.raltezo.vms.ui.scheduletemplate;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ScheduleTemplateWSProxy;
import ru.branerix.ws.objects.vms.entities.ScheduleDayTemplate;
import ru.branerix.ws.objects.vms.entities.ScheduleTemplate;

public class AdderScheduleDayTemplate extends AdderButtonInAsyncList{
	/**
	 * Web-service proxy used to save the parent template when it has not been stored yet.
	 */
	ScheduleTemplateWSProxy proxy = (ScheduleTemplateWSProxy)CurrentProxyFactory.getProxy(ScheduleTemplate.class);
	public void actionPerformed(Object arg0) {
		// Ending cell editing and pushing the panel into its object must come before validation,
		// or pending edits would be missed.
		getContext().getParentContext().getPanel().stopCellEditor();
		getContext().getParentContext().getPanel().updateMainObject();

		if(!getContext().getParentContext().getPanel().isValidate()){
			getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Нельзя создавать связь для объекта с незаполненными обязательными полями"), new BeanViewerAction[]{new MessageOKButton()});
			return;
		}			
		ScheduleTemplate st = (ScheduleTemplate)getContext().getParentContext().getObject();
		// A template that is not yet stored is saved first and the saved copy is put back into the
		// panel, so that `st.getId()` below refers to a persisted template.
		if(!st.isStored()){
			getContext().getParentContext().getPanel().updateMainObject();
			st = (ScheduleTemplate)ManagerBD.universalSave(proxy, st);
			getContext().getParentContext().getPanel().setObject(st);
			getContext().getParentContext().getPanel().updateUI();
		}
		UISetter panel = InitializedVariable.factory.getCurrentPanel(this.getContext().getKeyPage());
		super.actionPerformed(arg0);
		// The current panel for this page is read again after the inherited action, and its object
		// is treated as the new day.
		panel = InitializedVariable.factory.getCurrentPanel(this.getContext().getKeyPage());
		ScheduleDayTemplate sdt = (ScheduleDayTemplate)panel.getObject();
		// Only the last element of the days array is used, not the highest number. For example, if
		// the last day has numPP 5, the new day gets 6 and copies that day's route, run schedule
		// type and shift type.
		if(st != null && st.getDays() != null && st.getDays().length > 0 && st.getDays()[st.getDays().length - 1] != null){
			sdt.setNumPP(st.getDays()[st.getDays().length - 1].getNumPP() + 1);
			sdt.setRoute(st.getDays()[st.getDays().length - 1].getRoute());
			sdt.setRsType(st.getDays()[st.getDays().length - 1].getRsType());
			sdt.setShiftType(st.getDays()[st.getDays().length - 1].getShiftType());
			sdt.setScheduleTemplateId(st.getId());
		}
		panel.setObject(sdt);
		panel.updateUI();
	}

}
