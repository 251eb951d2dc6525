/*
 * Form holding one value, the number of minutes by which the selected runs are shifted, with OK
 * and Cancel actions. The offset stays null until it is entered, and then OK shifts nothing. A
 * negative number moves the times earlier.
 */
package ru.raltezo.vms.ui.routeschedule;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;

/**Форма для смещения времени у выбранных выходов
 * 
 *
 */
@ListView(views = { @View(title = "Смещение времени выходов", layoutKeys = "tabSplitPercentLayoutManager", actions = {
		@ActionViewer(clazz = OkMoveTimeRouteScheduleRunButton.class),
		@ActionViewer(clazz = Cancel.class)}) })
public class MoveTimeRouteScheduleRunForm {

	private Integer offset;

	@ListField(fields = @Field(title = "Введите смещение в минутах ", order = 10, propertiesLayout = "0#cell 1 0# cell 0 0"))
	public Integer getOffset() {
		return offset;
	}

	public void setOffset(Integer offset) {
		this.offset = offset;
	}

}
