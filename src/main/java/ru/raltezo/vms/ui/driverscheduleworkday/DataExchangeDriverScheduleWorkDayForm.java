/*
 * Holds the single start date of the period for transferring driver schedule data. The page shows
 * it with a date button in dd.MM.yyyy format and offers OK and Cancel actions.
 */
package ru.raltezo.vms.ui.driverscheduleworkday;

import java.util.Date;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.simple.date.DateWithButton;

@ListView(views = { @View(title = "Перенос данных о графике работы водителей", actions = {
	@ActionViewer(clazz = OKDataExchangeDriverScheduleWorkDay.class), @ActionViewer(clazz = Cancel.class) }) })
public class DataExchangeDriverScheduleWorkDayForm {


	// The constructor goes through the setter, so the initial value is stored the same way as a
	// later edit.
	public DataExchangeDriverScheduleWorkDayForm(Date createDate) {
		setCreateDate(createDate);
	}

	// When the value comes from new Date() it keeps its time of day, but the display format shows
	// only the day, month and year.
	private Date createDate;

	@ListField(fields = { @Field(title = "Дата начала периода", order = 10,
	viewer = DateWithButton.class,propertiesUI="format=dd.MM.yyyy", propertiesLayout = "0#w 125") })
	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

}
