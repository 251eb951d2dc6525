/*
 * Single-field form in which the user enters an offset in seconds for shifting checkpoint passing
 * times, confirmed with OK or dismissed with Cancel.
 */
package ru.raltezo.vms.ui.route;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;

@ListView(views = { @View(title = "Смещение времени прохождения КТ", layoutKeys = "tabSplitPercentLayoutManager", actions = { @ActionViewer(clazz = OkShiftIntervalButton.class), @ActionViewer(clazz = Cancel.class) }) })
public class ShiftIntervalForm {

	// Has no default, so it stays null if the form is confirmed without input; it can be negative
	// or positive.
	private Integer offset;
	
    @ListField(fields = {@Field(title = "Введите смещение в секундах ", order = 10, propertiesLayout = "0#cell 1 0" +
	"# cell 0 0")})
	public Integer getOffset() {
		return offset;
	}

	public void setOffset(Integer offset) {
		this.offset = offset;
	}
}
