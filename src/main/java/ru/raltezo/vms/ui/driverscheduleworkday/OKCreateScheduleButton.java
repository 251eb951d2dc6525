/*
 * OK action of the schedule-creation dialog. It pushes edited cell values into the
 * CreateScheduleForm, turns its begin and end dates into day boundaries and validates them. It
 * then asks the driver-schedule service to create schedules for the selected drivers over that
 * range. Each failed check shows one error message and refreshes the panel, leaving the dialog
 * open; only when every check passes does it call the service, update with the object and close.
 */
package ru.raltezo.vms.ui.driverscheduleworkday;

import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DriverScheduleWorkDayWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.DriverScheduleWorkDaySearchCriteria;
import ru.branerix.ws.objects.vms.entities.DriverScheduleWorkDay;

public class OKCreateScheduleButton extends PanelContext.OKButton{

	@Override
	public void actionPerformed(Object object) {

		// обновление главного объекта в форме
		((PanelContext) this.getContext()).getPanel().stopCellEditor();
		((PanelContext) this.getContext()).getPanel().updateMainObject();

		DriverScheduleWorkDayWSProxy proxy = (DriverScheduleWorkDayWSProxy)CurrentProxyFactory.getProxy(DriverScheduleWorkDay.class);

		DriverScheduleWorkDaySearchCriteria sc = new DriverScheduleWorkDaySearchCriteria();

		// Both dates pass through CommonSearchCriteria day-boundary helpers before any check, so
		// the checks and the request use the helpers' results rather than the raw form fields.
		Date begin = CommonSearchCriteria.beginOfDay(((CreateScheduleForm) ((PanelContext) this.getContext()).getPanel().getObject()).getBeginDate());
		Date end = CommonSearchCriteria.endOfDay(((CreateScheduleForm) ((PanelContext) this.getContext()).getPanel().getObject()).getEndDate());

		// Checks run in this order: begin missing, begin not after the current moment, end
		// missing, begin after end; only the first failure is reported.
		if (begin==null)
		{
			((ViewerContext) ((PanelContext) this.getContext()).getParentContext()).getPresentator()
			.getViewer().getFactory()
			.runMessageEx(new ErrorMessage("Необходимо установить дату начала графика"), 
					new BeanViewerAction[] { new MessageOKButton()});
			((PanelContext) this.getContext()).getPanel().updateUI();
		}
		else
		if ((new Date()).after(begin))
		{
			((ViewerContext) ((PanelContext) this.getContext()).getParentContext()).getPresentator()
			.getViewer().getFactory()
			.runMessageEx(new ErrorMessage("Необходимо установить дату начала графика больше текущей даты"), 
					new BeanViewerAction[] { new MessageOKButton()});
			((PanelContext) this.getContext()).getPanel().updateUI();
		}
		else
		if (end==null)
		{
			((ViewerContext) ((PanelContext) this.getContext()).getParentContext()).getPresentator()
			.getViewer().getFactory()
			.runMessageEx(new ErrorMessage("Необходимо установить дату окончания графика"), 
					new BeanViewerAction[] { new MessageOKButton()});
			((PanelContext) this.getContext()).getPanel().updateUI();
		}
		else
		if (begin.after(end))
		{
			((ViewerContext) ((PanelContext) this.getContext()).getParentContext()).getPresentator()
			.getViewer().getFactory()
			.runMessageEx(new ErrorMessage("Дата начала графика не может быть больше даты окончания"), 
					new BeanViewerAction[] { new MessageOKButton()});
			((PanelContext) this.getContext()).getPanel().updateUI();
		}
		else
		{
			// The criteria carry only the validated range and the form's driver list, passed as
			// the driver id list.
			sc.setDateFrom(begin);
			sc.setDateTill(end);
			sc.setDriverIdList(((CreateScheduleForm) ((PanelContext) this.getContext()).getPanel().getObject()).getDriver());
		
			proxy.createScheduleForDrivers(InitializedVariable.context, sc);

			// The dialog closes only after the service call returns; an exception from
			// createScheduleForDrivers leaves it open.
			update(getObject());
			close();
		}
	}

	@Override
	public boolean isFormValidatorAcceptor() {
		return true;
	}
}
