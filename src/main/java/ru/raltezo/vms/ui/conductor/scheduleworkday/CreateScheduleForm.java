/*
 * Input bean for creating conductor schedules: a set of conductor ids plus a begin and an end
 * date, all starting null. It is shown with OKCreateScheduleButton and Cancel. The layout strings
 * put each label in column 0 and its editor in column 1, in rows 0, 1 and 2.
 */
package ru.raltezo.vms.ui.conductor.scheduleworkday;

import java.util.Date;

import ru.raltezo.common.ui.UniversalSearchCriteraViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.Conductor;

@ListView(views = {
		@View(title = "Создание графика для кондукторов",
				actions = {
						@ActionViewer(clazz = OKCreateScheduleButton.class),
						@ActionViewer(clazz = PanelContext.CancelButton.class) }, layoutKeys="tabSplitPercentLayoutManager"
		)
		})
public class CreateScheduleForm {
	
	Date beginDate = null;
	Date endDate = null;		
	// Ids picked through VMSAsyncDirectoryViewerForID among Conductor entities; unlike the dates,
	// this field has no validator.
	Long[] conductor = null;

	@ListField(fields = {
			@Field(title = "Кондуктор",
					order = 100, 
					viewer = UniversalSearchCriteraViewer.class, 
					propertiesField = { "clazz=ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID" },
					propertiesLayout = "0#cell 1 0, w 300 # cell 0 0",
					content = Conductor.class
			)
		})
	public Long[] getConductor() {
		return conductor;
	}

	public void setConductor(Long[] conductor) {
		this.conductor = conductor;
	}
	
	// The IsNull validator reports a missing begin date with the message given in its string.
	@ListField(fields = {
			@Field(title = "Дата начала",
					order = 200, 
					propertiesLayout = "0#cell 1 1# cell 0 1",
					validators = "Неопределенное значение:Дата начала должна быть установлена:IsNull")
			})
	public Date getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}
	
	// Validated the same way as the begin date.
	@ListField(fields = {
			@Field(title = "Дата окончания",
					order = 300, 
					propertiesLayout = "0#cell 1 2# cell 0 2",					
					validators = "Неопределенное значение:Дата окончания должна быть установлена:IsNull")
			})
	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
