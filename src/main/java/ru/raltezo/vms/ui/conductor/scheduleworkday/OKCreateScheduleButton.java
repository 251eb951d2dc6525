/*
 * Validates the schedule period entered in the create-schedule dialog and asks the schedule web
 * service to build work-day schedules for the selected conductors. The dates and conductor list
 * come from the form object held by the panel context, after pending cell edits are pushed into
 * it. Each failed check shows a modal error, refreshes the panel and returns, so the dialog stays
 * open. A service error is turned into a message naming the error code and, where the detail ends
 * with a digit, a weekday. The button updates and closes only after a successful call.
 */
package ru.raltezo.vms.ui.conductor.scheduleworkday;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.MessagesUtils;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.ConductorScheduleWorkDayWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.ConductorScheduleWorkDaySearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConductorScheduleWorkDay;

/**
 * Кнопка формирования графика
 */
public class OKCreateScheduleButton  extends PanelContext.OKButton{


	public boolean isFormValidatorAcceptor() {
		return true;
	}



	/**
	 * При выборе в диалоге.
	 */
	@Override
	public void actionPerformed(Object obj) {
		((PanelContext)getContext()).getPanel().stopCellEditor();
		((PanelContext)getContext()).getPanel().updateMainObject();
		ConductorScheduleWorkDayWSProxy proxy = ((ConductorScheduleWorkDayWSProxy)CurrentProxyFactory.getProxy(ConductorScheduleWorkDay.class));
		ConductorScheduleWorkDaySearchCriteria sc = new ConductorScheduleWorkDaySearchCriteria();
		// Dates are normalised to whole days, so the period runs from the start of the first day
		// to the end of the last; the same form object supplies the conductors below.
		Date begin =	CommonSearchCriteria.beginOfDay(((CreateScheduleForm)((PanelContext)getContext()).getPanel().getObject()).getBeginDate());
		Date end =	CommonSearchCriteria.endOfDay(((CreateScheduleForm)((PanelContext)getContext()).getPanel().getObject()).getEndDate());

		if (begin == null){
			//надо значение даты
			((ViewerContext)((PanelContext)getContext()).getParentContext()).getPresentator().getViewer().getFactory().
			runMessageEx(new ErrorMessage("Необходимо установить дату начала графика"),
                new BeanViewerAction[] {new MessageOKButton()});
			((PanelContext)getContext()).getPanel().updateUI();
			return;
		}
		// Since begin is midnight, choosing today fails once the current time is past midnight, so
		// the earliest accepted start is tomorrow; for example, at 10:00 on the 5th a start of the
		// 5th is rejected and the 6th passes.
		if((new Date()).after(begin)){
			//дата начала должна быть позже текущей
			((ViewerContext)((PanelContext)getContext()).getParentContext()).getPresentator().getViewer().getFactory().
			runMessageEx(new ErrorMessage("Необходимо установить дату начала графика больше текущей даты"),
                new BeanViewerAction[] {new MessageOKButton()});
			((PanelContext)getContext()).getPanel().updateUI();
			return;
		}

		if (end == null){
			//надо значение даты
			((ViewerContext)((PanelContext)getContext()).getParentContext()).getPresentator().getViewer().getFactory().
			runMessageEx(new ErrorMessage("Необходимо установить дату окончания графика"),
                new BeanViewerAction[] {new MessageOKButton()});
			((PanelContext)getContext()).getPanel().updateUI();
			return;
		}
		// Both dates are already normalised, so equal days pass here: begin 00:00 and end
		// 23:59:59.999 of the same day give a one-day schedule.
		if (begin.after(end)){
			//дата начала не может быть позже даты окончания
			((ViewerContext)((PanelContext)getContext()).getParentContext()).getPresentator().getViewer().getFactory().
			runMessageEx(new ErrorMessage("Дата начала графика не может быть больше даты окончания"),
                new BeanViewerAction[] {new MessageOKButton()});
			((PanelContext)getContext()).getPanel().updateUI();
			return;
		}
		sc.setDateFrom(begin);
		sc.setDateTill(end);
		sc.setConductorIdList(((CreateScheduleForm)((PanelContext)getContext()).getPanel().getObject()).getConductor());
		try {
			proxy.createScheduleForConductor(InitializedVariable.context,sc);
		} catch (SOAPException se) {
			/*
			 * Ошибка может относиться к конкретному дню недели,
			 * по умолчанию берется суббота
			 */
			String error = se.getDetailMessage();
			// Only the weekday name is used later, so the rest of the calendar date does not
			// matter.
			Calendar c = Calendar.getInstance();
			c.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
			SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.getDefault());
			/*
			 * Сообщение об ошибке содержит код ошибки, а в последнем символе - номер дня недели
			 */
			String codeError = error.substring(0,se.getDetailMessage().length()-3);
			String day = se.getDetailMessage().substring(se.getDetailMessage().length()-1);
			try{
				// Calendar counts weekdays from 1 for Sunday to 7 for Saturday, so a trailing "3"
				// is shown as Tuesday in the default locale.
				c.set(Calendar.DAY_OF_WEEK,Integer.parseInt(day));
			}catch (Exception e) {
				((ViewerContext) ((PanelContext) getContext()).getParentContext()).getPresentator()
						.getViewer().getFactory().runMessageEx(
								new ErrorMessage("Ошибка при формировании" , new String[] {MessagesUtils.formatMessage(error)}),
								new BeanViewerAction[] { new MessageOKButton() });
				// A last character that is not a number lands here, and the whole detail message
				// is shown without a weekday.
				return;
			}
			((ViewerContext) ((PanelContext) getContext()).getParentContext()).getPresentator()
					.getViewer().getFactory().runMessageEx(
							new ErrorMessage("Ошибка при формировании" , new String[] {MessagesUtils.formatMessage(codeError) + ": " + sdf.format(c.getTime())}),
							new BeanViewerAction[] { new MessageOKButton() });
			((PanelContext) getContext()).getPanel().updateUI();
			return;
		}
		// Reached only when the service call did not throw.
		update(getObject());
		close();
		return;
	}
}
