/*
 * Holds the inputs of a status change dialog, a new protocol status and the date of the change.
 * Viewer annotations lay out both fields in order 100 then 200, attach IsNull validators to each,
 * and give the dialog DeviceTestingReportSetStatusOkButton and Cancel actions.
 */
package ru.raltezo.vms.ui.transport.report;

import java.util.Date;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.vms.entities.StatusOfTestingProtocol;

@ListView(
	views = @View(title = "Изменение статуса", 
			actions = { @ActionViewer(clazz = DeviceTestingReportSetStatusOkButton.class),
						@ActionViewer(clazz = Cancel.class)},
					layoutKeys="tabSplitPercentLayoutManager")
)
public class DeviceTestingReportChangeStatusForm {
	// Starts null, so the IsNull validator on the status field demands that the user pick a
	// status.
	StatusOfTestingProtocol status = null;
	// Defaults to the moment the form object is created, so the date field starts filled in and
	// its IsNull validator passes unless the user clears it.
	Date changeDate = new Date();
		
	@ListField(
			fields = @Field(
					title = "Статус",
					order = 100,
					viewer = FRCBaseDirectoryViewer.class,
					content = StatusOfTestingProtocol.class,
					propertiesLayout="0/wrap 2/ # w 200",
					validators ="Неопределенное значение:Статус должен быть указан:IsNull"
				) 
		)
		public StatusOfTestingProtocol getStatus() {
			return status;
		}
		public void setStatus(StatusOfTestingProtocol status) {
			this.status = status;
		}
		@ListField(
				fields = @Field(
						title = "Дата",
						order = 200,
						propertiesLayout="0/",
						validators ="Неопределенное значение:Дата должна быть указана:IsNull"

					) 
			)
		public Date getChangeDate() {
			return changeDate;
		}
		public void setChangeDate(Date changeDate) {
			this.changeDate = changeDate;
		}
	
	
}
