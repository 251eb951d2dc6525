/*
 * Bean behind the paste form: shift and typePeriod are edited on screen and read by
 * PasteOkButtonRoadMaintenanceByLot.shift.
 */
package ru.raltezo.vms.ui.roadmaintenancebylot;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;

/**
 * Form of the paste: the copied plans get their period moved by shift days or months.
 */
@ListView(views = @View(title = "Вставить задания", layoutKeys = "tabSplitPercentLayoutManager", actions = {
		@ActionViewer(clazz = PasteOkButtonRoadMaintenanceByLot.class), @ActionViewer(clazz = Cancel.class) }))
public class PasteFormRoadMaintenanceByLot {

	// Defaults to a one-month shift; a negative value moves the period back.
	private Integer shift = 1;
	// 0 - в днях, 1 - в месяцах
	private Integer typePeriod = 1;

	@ListField(fields = @Field(title = "Сдвинуть период на ", order = 10, propertiesLayout = "0#cell 1 0# cell 0 0"))
	public Integer getShift() {
		return shift;
	}

	public void setShift(Integer shift) {
		this.shift = shift;
	}

	// Only the value 1 means months to shift; 0, null or any other value shifts by days.
	@ListField(fields = @Field(title = "Единица сдвига ", viewer = TypePeriodViewer.class, order = 20, propertiesLayout = "0#cell 1 1# cell 0 1"))
	public Integer getTypePeriod() {
		return typePeriod;
	}

	public void setTypePeriod(Integer typePeriod) {
		this.typePeriod = typePeriod;
	}
}
