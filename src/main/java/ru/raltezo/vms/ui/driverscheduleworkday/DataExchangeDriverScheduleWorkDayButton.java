/*
 * Toolbar action that opens the data-transfer form for driver work-day schedules as a new page,
 * with the period start prefilled.
 */
package ru.raltezo.vms.ui.driverscheduleworkday;

import java.util.Date;

import ru.raltezo.vms.ui.buttons.DataExchangeButton;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class DataExchangeDriverScheduleWorkDayButton extends DataExchangeButton {

	@Override
	public void actionPerformed(Object message) {
		// The start date is the moment of the click, time of day included.
		DataExchangeDriverScheduleWorkDayForm ctor=new DataExchangeDriverScheduleWorkDayForm(new Date());

		getContext().getPresentator().getViewer().getFactory().newPage(DataExchangeDriverScheduleWorkDayForm.class, DataExchangeDriverScheduleWorkDayForm.class, ctor, getContext());
	}
}
