/*
 * Bean behind the page that collects a set of drivers and a begin and end date for creating
 * work-day schedules. Its annotations place the three fields in a two-column grid and attach an OK
 * action and a Cancel action. The values are plain fields with no logic of their own.
 */
package ru.raltezo.vms.ui.driverscheduleworkday;

import java.util.Date;

import ru.raltezo.common.ui.UniversalSearchCriteraViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.Driver;

@ListView(views = { @View(title = "Создание графика для водителей", actions = {
		@ActionViewer(clazz = OKCreateScheduleButton.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class) }, layoutKeys = "tabSplitPercentLayoutManager") })
public class CreateScheduleForm {
	Date beginDate = null;
	Date endDate = null;
	// The field holds the ids of the picked drivers rather than Driver objects and stays null
	// until a choice is made.
	Long[] driver = null;

	// The picker searches Driver entities, the layout string places it in row 0 with a
	// 300-pixel-wide cell, and order 100 puts it ahead of the dates.
	@ListField(fields = { @Field(title = "Водитель", viewer = UniversalSearchCriteraViewer.class,propertiesLayout="0#cell 1 0, w 300 # cell 0 0", 
			order = 100,
			propertiesField="clazz=ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID", 			
			content = Driver.class) })
	public Long[] getDriver() {
		return driver;
	}

	public void setDriver(Long[] driver) {
		this.driver = driver;
	}

	// The IsNull validator attaches the quoted message to an unset begin date, and the end date
	// below carries the same check.
	@ListField(fields = { @Field(title = "Дата начала", propertiesLayout="0#cell 1 1# cell 0 1", order = 200, validators="Неопределенное значение:Дата начала должна быть установлена:IsNull") })
	public Date getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Date date) {
		beginDate = date;
	}

	@ListField(fields = { @Field(title = "Дата окончания", propertiesLayout="0#cell 1 2# cell 0 2", order = 300, validators="Неопределенное значение:Дата окончания должна быть установлена:IsNull") })
	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date date) {
		endDate = date;
	}

}
