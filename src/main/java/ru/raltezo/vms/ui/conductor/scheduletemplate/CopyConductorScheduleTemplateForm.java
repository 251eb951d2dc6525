/*
 * Bean behind the copy dialog. It holds the target weekday chosen through DaysDirectoryViewer, and
 * its view offers OKCopyConductorScheduleTemplate and Cancel.
 */
package ru.raltezo.vms.ui.conductor.scheduletemplate;

import ru.raltezo.vms.ui.warrant.DaysDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;

@ListView(views = { 
		@View(title = "Создание графика для водителей", actions = { 
				@ActionViewer(clazz = OKCopyConductorScheduleTemplate.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class) },
				layoutKeys = "tabSplitPercentLayoutManager"), 
})
public class CopyConductorScheduleTemplateForm {

	// The day stays null until one is chosen. The OK action treats 0 like null and saves the copy
	// with no day of week.
	Integer day;

	@ListField(fields = { 
			@Field(title = "День недели ", propertiesLayout = "0#cell 1 1# cell 0 1",
			order = 200, viewer = DaysDirectoryViewer.class) 
			})
	public Integer getDay() {
		return day;
	}

	public void setDay(Integer day) {
		this.day = day;
	}
}
