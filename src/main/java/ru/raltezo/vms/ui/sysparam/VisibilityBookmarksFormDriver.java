/*
 * Shows two checkboxes mapped to flag positions 1 and 2 of the inherited value string, reading
 * each through checkValue and writing it through makeValue. Each change runs ChangeProp, which
 * redraws the value field with the new string. Starting from an empty value, setCode(1) gives "1",
 * and setFIO(0) then gives "10".
 */
package ru.raltezo.vms.ui.sysparam;

import ru.raltezo.common.ui.BooleanFRCViewer;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;

@ListView(views = { @View(title = "Редактирование видимости закладок формы Водитель", keyView = "edit", actions = {
		@ActionViewer(clazz = OkSaveInfoForSystemParameterValue.class), @ActionViewer(clazz = Cancel.class) }, layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class VisibilityBookmarksFormDriver extends VMSFormForSystemParameterValue {

	public VisibilityBookmarksFormDriver(SystemParameterValueExt spv) {
		super(spv);
	}

	@ListField(fields = @Field(title = "Связь с транспортом", keyView = "edit", order = 100, readOnly = false, viewer = BooleanFRCViewer.class, changeAction = ChangeProp.class, propertiesLayout = "0/wrap 1/#cell 1 2, w 370, grow 0# cell 0 2"))
	public Integer getCode() {
		// Position 1: a null or empty value reads as 0.
		return checkValue(1);
	}

	public void setCode(Integer code) {
		makeValue(1, code);
	}

	@ListField(fields = @Field(title = "Разрешения на ОГ", keyView = "edit", order = 200, readOnly = false, viewer = BooleanFRCViewer.class, changeAction = ChangeProp.class, propertiesLayout = "0/wrap 1/#cell 1 8, w 370, grow 0# cell 0 8"))
	public Integer getFIO() {
		// Position 2: value "1" is too short, so this reads 0.
		return checkValue(2);
	}

	public void setFIO(Integer code) {
		makeValue(2, code);
	}

}
